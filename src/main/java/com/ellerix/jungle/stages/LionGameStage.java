/*
 * Runs a drag-and-drop feeding game. It builds a kitchen scene from atlas layers: a lion, a pot of
 * soup on a stove, and items loaded from a second atlas, each placed by its index. Dragging an
 * item onto the pot either bounces it back with a "yuck" (fork, cup, toothbrush) or sends it into
 * the soup. Each frame, actActors checks the dragged item (_currentItem), sets the lion's mood
 * from its name, and counts mushroom, carrot, onion and cheese. After four of those it switches to
 * the reward. showHelp points the help hand at the first eatable item, but only while every item
 * rests in place.
 */
package com.ellerix.jungle.stages;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.ellerix.common.DragAndDrop;
import com.ellerix.common.HelpHand;
import com.ellerix.common.MyActor;
import com.ellerix.common.stages.GameStage;
import com.ellerix.jungle.GdxGame;
import com.ellerix.jungle.assets.GameAssets;
import com.ellerix.jungle.help.LionHelpHand;
import com.ellerix.jungle.lion.Item;
import com.ellerix.jungle.lion.Lion;
import com.ellerix.jungle.lion.Soup;

public class LionGameStage extends GameStage {

	/**
	 * Item names, compared with String.matches; since they hold only letters, each behaves as a
	 * whole-string equality test.
	 */
	public static final String coconutStr = "coconut";
	public static final String onionStr = "onion";
	public static final String pearStr = "pear";
	public static final String rollStr = "roll";
	public static final String carrotStr = "carrot";
	public static final String cupStr = "cup";
	public static final String boneStr = "bone";
	public static final String bananaStr = "banana";
	public static final String fishStr = "fish";
	public static final String watermelonStr = "watermelon";
	public static final String lemonStr = "lemon";
	public static final String cheeseStr = "cheese";
	public static final String strawberryStr = "strawberry";
	public static final String breadStr = "bread";
	public static final String toothBrushStr = "toothbrush";
	public static final String mushroomStr = "mushroom";
	public static final String forkStr = "fork";

	private Lion _lion;
	private Soup _soup;

	private DragAndDrop _dragAndDrop;
	private Array<Item> _items;
	/**
	 * Set when a drag starts and read by actActors to spot the moment the item lands in the soup.
	 */
	private Item _currentItem;

	/**
	 * Number of items that made the lion YUMMY; reaching 4 ends the game.
	 */
	private int _count = 0;

	/**
	 * Kept as fields because addItems and the lion's placement position things relative to them.
	 */
	MyActor _stove;
	MyActor _table;
	MyActor _stairs;
	MyActor _liana1;
	MyActor _liana2;

	public LionGameStage(Viewport viewport, SpriteBatch spriteBatch) {
		super(viewport, spriteBatch);

		playTheme("sounds/lion.ogg");
	}


	@Override
	public Sound getExplanatoryInformation() {
		// The voice name is looked up by index on the game instance, then resolved to a Sound
		// through the asset manager.
		String voice = GdxGame.getInstance().getVoice(4);
		return GdxGame.getInstance().getAssetManager().getSound(voice);
	}

	@Override
	public HelpHand createHelpHand() {
    	// Needs addActors to have run, since _soup and _items are created there; the hand's target
    	// is the pot's horizontal centre at 40% of its height.
    	return new LionHelpHand(GdxGame.DISPLAY_WIDTH * 0.1f, _soup.getX() + _soup.getWidth() / 2, _soup.getY() + _soup.getHeight() * 0.4f, _items);
	}

	@Override
	public void addActors() {
		// Layers are chosen by their index in the atlas region list, so the atlas order decides
		// which picture each index gives.
		Array<TextureAtlas.AtlasRegion> layers = GdxGame.getInstance().getAssetManager().getTextureAtlas("lion/layers/layers.atlas").getRegions();

		// Add background
		addLayer(layers.get(0), GdxGame.DISPLAY_WIDTH, GdxGame.DISPLAY_HEIGHT, 0, 0);

		// Add picture to the wall
		MyActor pic = addLayer(GdxGame.getInstance().getAssetManager().getTexture("lion/picture.png"), (int) (GdxGame.DISPLAY_WIDTH * 0.15f));
		pic.setPosition(GdxGame.DISPLAY_WIDTH * 0.12f, GdxGame.DISPLAY_HEIGHT - pic.getHeight());

		// Add liana branches with liana leaves
		MyActor branch = addLayer(layers.get(5), (int) (GdxGame.DISPLAY_WIDTH * 0.13f));
		// The branch's own size is used as its offset, so its inset from the bottom-left corner
		// grows with its width.
		branch.setPosition(branch.getWidth(), branch.getHeight());

		branch = addLayer(layers.get(5), (int) (GdxGame.DISPLAY_WIDTH * 0.15f));
		// The second branch is mirrored and aligned flush with the right edge.
		branch.setFlipedX(true);
		branch.setPosition(GdxGame.DISPLAY_WIDTH - branch.getWidth(), branch.getHeight());

		// Add the table
		_table = addLayer(layers.get(2), GdxGame.DISPLAY_WIDTH);

		// Add the stove
		_stove = addLayer(layers.get(8), (int) (GdxGame.DISPLAY_WIDTH * 0.25f));
		// x = DISPLAY_WIDTH minus 1.5 stove widths, leaving half a stove width of space on the
		// right; it stands a third of the way up the table.
		_stove.setPosition(GdxGame.DISPLAY_WIDTH - _stove.getWidth() * 1.5f, _table.getHeight() / 3);


		// Add the pot of soup
		_soup = new Soup((int) (GdxGame.DISPLAY_WIDTH * 0.27f));
		// The pot sits over the stove, shifted left by 18% of its width and raised by 30% of its
		// height.
		_soup.setPosition(_stove.getX() - _soup.getWidth() * 0.18f, _stove.getY() + _soup.getHeight() * 0.3f);
		addActor(_soup);

		// Add the stairs
		_stairs = addLayer(layers.get(7), (int) (GdxGame.DISPLAY_WIDTH * 0.25f));
		_stairs.setPosition(0, _table.getHeight() * 0.7f);
		// Inserting at the table's z-index pushes the table one slot up, so the stairs draw behind
		// it.
		_stairs.setZIndex(_table.getZIndex());

		// Add the liana branches
		_liana1 = addLayer(layers.get(3), (int) (GdxGame.DISPLAY_WIDTH * 0.15f));
		_liana1.setPosition(_liana1.getWidth(), GdxGame.DISPLAY_HEIGHT - _liana1.getHeight());

		_liana2 = addLayer(layers.get(4), (int) (GdxGame.DISPLAY_WIDTH * 0.6f));
		_liana2.setPosition(GdxGame.DISPLAY_WIDTH - _liana2.getWidth(), GdxGame.DISPLAY_HEIGHT - _liana2.getHeight());

		// Add Lion
		_lion = new Lion();
		_lion.setPosition(_stairs.getX() + _stairs.getWidth() + _lion.getWidth() * 0.1f, _table.getHeight() * 0.8f);
		addActor(_lion);
		// Same trick as the stairs: the lion is slotted just before the table, so it draws above
		// the stairs but behind the table.
		_lion.setZIndex(_table.getZIndex());

		// Add liana leaves
		MyActor leaves = addLayer(layers.get(1), GdxGame.DISPLAY_WIDTH);
		// The leaves are added after the lion, so they draw over it; items added next draw above
		// the leaves.
		leaves.setPosition(0, GdxGame.DISPLAY_HEIGHT - leaves.getHeight());

		// Add items
		addItems();

		// Init drag and drop
		initDragAndDrop();
	}

	private void addItems() {
		Array<TextureAtlas.AtlasRegion> regions = GdxGame.getInstance().getAssetManager().getTextureAtlas("lion/items/items.atlas").getRegions();
		_items = new Array<Item>();
		// name, width, x and y carry over between iterations, so the initial 15% width applies
		// only to case 0, and an index past 16 would reuse the previous item's values.
		String name = "";
		float x = 0;
		float y = 0;
		int width = (int) (GdxGame.DISPLAY_WIDTH * 0.15f);

		for (int i = 0; i < regions.size; i++) {
			TextureRegion region = regions.get(i);

			switch (i) {
			case 0:
				name = forkStr;
				x = GdxGame.DISPLAY_WIDTH * 0.02f;
				y = GdxGame.DISPLAY_HEIGHT * 0.02f;
				break;
			case 1:
				name = cupStr;
				width = (int) (GdxGame.DISPLAY_WIDTH * 0.13f);
				x = GdxGame.DISPLAY_WIDTH * 0.21f;
				y = GdxGame.DISPLAY_HEIGHT * 0.02f;
				break;
			case 2:
				name = mushroomStr;
				width = (int) (GdxGame.DISPLAY_WIDTH * 0.1f);
				x = _liana2.getX() + _liana2.getWidth() * 0.15f;
				y = _liana2.getY() + _liana2.getHeight() * 0.33f;
				break;
			case 3:
				name = carrotStr;
				width = (int) (GdxGame.DISPLAY_WIDTH * 0.06f);
				x = _liana2.getX() + _liana2.getWidth() * 0.55f;
				y = _liana2.getY() + _liana2.getHeight() * 0.33f;
				break;
			case 4:
				name = onionStr;
				width =  (int) (GdxGame.DISPLAY_WIDTH * 0.12f);
				x = GdxGame.DISPLAY_WIDTH * 0.47f;
				// This sets the onion's base just below the table top. With DISPLAY_WIDTH 1000,
				// width is 120, so it sits 36 units under the top edge.
				y = _table.getY() + _table.getHeight() - width * 0.3f;
				break;
			case 5:
				name = boneStr;
				width = (int) (GdxGame.DISPLAY_WIDTH * 0.07f);
				x = _liana2.getX() + _liana2.getWidth() * 0.7f;
				y = _liana2.getY() + _liana2.getHeight() * 0.33f;
				break;
			case 6:
				name = bananaStr;
				width = (int) (GdxGame.DISPLAY_WIDTH * 0.14f);
				x = GdxGame.DISPLAY_WIDTH * 0.54f;
				y = 0f;
				break;
			case 7:
				name = fishStr;	
				width = (int) (GdxGame.DISPLAY_WIDTH * 0.08f);
				x = _liana2.getX() + _liana2.getWidth() * 0.35f;
				y = _liana2.getY() + _liana2.getHeight() * 0.33f;
				break;
			case 8:
				name = cheeseStr;
				width = (int) (GdxGame.DISPLAY_WIDTH * 0.1f);
				x = _stairs.getX() + _stairs.getWidth() * 0.15f;
				y =  _stairs.getY() + _stairs.getHeight() * 0.25f;
				break;
			case 9:
				name = strawberryStr;
				width = (int) (GdxGame.DISPLAY_WIDTH * 0.1f);
				x = _soup.getX() + _soup.getWidth() + width * 0.3f;
				y = _table.getY() + _table.getHeight() - width * 0.3f;
				break;
			case 10:
				name = coconutStr;
				width = (int) (GdxGame.DISPLAY_WIDTH * 0.1f);
				// A negative x starts the coconut 30% of its width past the left screen edge.
				x = - width * 0.3f;
				y =  _stairs.getY() + _stairs.getHeight() * 0.65f;
				break;
			case 11:
				name = rollStr;
				width = (int) (GdxGame.DISPLAY_WIDTH * 0.17f);
				x = GdxGame.DISPLAY_WIDTH * 0.03f;
				y = GdxGame.DISPLAY_HEIGHT * 0.2f;
				break;
			case 12:
				name = lemonStr;
				width = (int) (GdxGame.DISPLAY_WIDTH * 0.12f);
				x = GdxGame.DISPLAY_WIDTH * 0.25f;
				y = GdxGame.DISPLAY_HEIGHT * 0.18f;
				break;
			case 13:
				name = pearStr;
				width = (int) (GdxGame.DISPLAY_WIDTH * 0.07f);
				x = _liana1.getX() + width * 0.6f;
				y = _liana1.getY() - width * 0.3f;
				break;
			case 14:
				name = breadStr;
				width = (int) (GdxGame.DISPLAY_WIDTH * 0.1f);
				x = GdxGame.DISPLAY_WIDTH * 0.4f;
				y = GdxGame.DISPLAY_HEIGHT * 0.02f;
				break;
			case 15:
				name = watermelonStr;
				width = (int) (GdxGame.DISPLAY_WIDTH * 0.13f);
				x = 0f;
				y = _stairs.getY() + _stairs.getHeight() * 0.45f;
				break;
			case 16:
				name = toothBrushStr;
				width = (int) (GdxGame.DISPLAY_WIDTH * 0.17f);
				x = GdxGame.DISPLAY_WIDTH * 0.82f;
				y = GdxGame.DISPLAY_HEIGHT * 0.02f;
				break;
			}

			// The last two arguments are the item's spot in the pot: centred over it and at 80% of
			// its height. For a pot at x 600, width 270, and an item of width 100, this gives 600
			// + 135 - 50 = 685.
			Item item = new Item(name, region, width, x, y, _soup.getX()+_soup.getWidth()/2 - width/2, _soup.getY() + _soup.getHeight() * 0.8f);
			_items.add(item);
			addActor(item);
		}
	}

	private void initDragAndDrop() {
		// Every item becomes a drag source, while the pot is the only target.
		_dragAndDrop = new DragAndDrop();
		for (final Item item : _items)
			addDragObject(item);
		addTarget();
	}

	private void addDragObject(final Item item) {
		_dragAndDrop.addSource(new DragAndDrop.Source(item) {
			public DragAndDrop.Payload dragStart(InputEvent event, float x, float y, int pointer) {
				hideHelp();
				_currentItem = item;
				DragAndDrop.Payload payload = new DragAndDrop.Payload();
				// The drag actor is the item itself, so it is what moves and what dragStop reads
				// back.
				payload.setObject("Some payload!");
				payload.setDragActor(item);
				// Brings the item to the front so it draws above everything while dragged.
				item.toFront();
				return payload;
			}

			public void dragStop(InputEvent event, float x, float y, int pointer, DragAndDrop.Payload payload, DragAndDrop.Target target) {
				hideHelp();
				Item i = (Item) payload.getDragActor();
				// Dropped away from the pot: the item flies back and no item is tracked any more.
				if (target == null) {
					i.setState(Item.ItemState.MOVE_TO_PLACE);
					_currentItem = null;
				} else {
					// Non-food items are rejected at the pot, and the lion reacts with disgust.
					if (i.getName().matches(forkStr) || i.getName().matches(cupStr) || i.getName().matches(toothBrushStr)) {
						_lion.setState(Lion.LionState.YUCK);
						i.setState(Item.ItemState.MOVE_TO_PLACE);
					} else {
						i.moveToSoup();
						// The stage action is used as a one-second delay before the item leaves
						// _items; the false flag makes removeValue compare with equals.
						LionGameStage.this.addAction(Actions.sequence(Actions.fadeIn(1f), Actions.run(new Runnable() {
							@Override
							public void run() {
								_items.removeValue(item, false);
							}
						})));
					}
				}
			}
		});
	}

	private void addTarget() {
		_dragAndDrop.addTarget(new DragAndDrop.Target(_soup) {
			public boolean drag(DragAndDrop.Source source, DragAndDrop.Payload payload, float x, float y, int pointer) {
				// Returning true accepts any item hovering over the pot; drop stays empty because
				// dragStop decides the outcome.
				return true;
			}

			public void drop(DragAndDrop.Source source, DragAndDrop.Payload payload, float x, float y, int pointer) {}
		});
	}

	@Override
	public void showHelp() {
		// No hint during a drag, nor while any item is flying back or into the pot.
		if (_dragAndDrop.isDragging()) return;

		// No help while any item is away from its place
		for (Item i : _items) {
			if (i.getState() != Item.ItemState.AT_PLACE) {
				return;
			}
		}

		// Picks the first eatable item in list order; if none is left, no hand is shown.
		Item eatableItem = null;
		for (Item i : _items) {
			if (i.isEatable()) {
				eatableItem = i;
				break;
			}
		}

		if (eatableItem == null) return;

		float x = eatableItem.getX();
		float y = eatableItem.getY();
		

		// Per-item offsets aim the hand at the visible body of the sprite; other items get only a
		// half-width shift in x.
		if (eatableItem.getName().matches(mushroomStr)) {
			x += eatableItem.getWidth() * 0.5f;
			y -= eatableItem.getHeight() * 0.2f;
		} else if (eatableItem.getName().matches(onionStr)) {
			x += eatableItem.getWidth() * 0.4f;
			y -= eatableItem.getHeight() * 0.4f;
		} else if (eatableItem.getName().matches(boneStr)) {
			x += eatableItem.getWidth() * 0.5f;
			y -= eatableItem.getHeight() * 0.4f;
		} else if (eatableItem.getName().matches(bananaStr)) {
			x += eatableItem.getWidth() * 0.4f;
			y -= eatableItem.getHeight() * 0.2f;
		} else if (eatableItem.getName().matches(cheeseStr)) {
			x += eatableItem.getWidth() * 0.4f;
			y -= eatableItem.getHeight() * 0.5f;
		} else
			x += eatableItem.getWidth() * 0.5f;

		((LionHelpHand) getHand()).show(x, y);
		super.showHelp();
	}

	@Override
	public void actActors(float delta) {
		super.actActors(delta);

		// Polled every frame. Once the dragged item reports AT_SOUP, it goes into the pot, the
		// lion reacts by its name, and it leaves the stage.
		if (_currentItem != null && _currentItem.getState() == Item.ItemState.AT_SOUP) {
			_soup.addItem(_currentItem);
			String name = _currentItem.getName();
			// Only these four names count toward the win.
			if (name.matches(mushroomStr) || name.matches(carrotStr) || name.matches(onionStr) || name.matches(cheeseStr)) {
				_lion.setState(Lion.LionState.YUMMY);
				_count++;
			}
			else if (name.matches(bananaStr) || name.matches(strawberryStr)
					|| name.matches(rollStr) || name.matches(pearStr) || name.matches(watermelonStr))
				_lion.setState(Lion.LionState.SMILE);
			else if (name.matches(boneStr) || name.matches(breadStr))
				_lion.setState(Lion.LionState.HAPPY);
			else if (name.matches(lemonStr))
				_lion.setState(Lion.LionState.SAD_1);
			else if (name.matches(coconutStr))
				_lion.setState(Lion.LionState.SAD_2);
			else if (name.matches(fishStr))
				_lion.setState(Lion.LionState.SAD_3);
			// This takes it off the stage; removal from _items is done by the delayed action set
			// up in dragStop.
			_currentItem.remove();
			_currentItem = null;
		}

		// The state check stops repeated transitions, and clearing drag and drop blocks further
		// drags once the reward begins.
		if (_count == 4 && getState() != GameState.GO_TO_REWARD) {
			_dragAndDrop.clear();
			setState(GameState.GO_TO_REWARD);
		}
	}

	@Override
	public String[] getAssets() {
		return GameAssets.LION_ASSETS;
	}

	@Override
	public String[] getRewardAssets() {
		return GameAssets.LION_REWARD_ASSETS;
	}

	@Override
	public void onPause () {
		// If an item is mid-drag when the game pauses, it is sent back to its place.
		if (_dragAndDrop != null) {
			Actor dragActor = _dragAndDrop.getDragActor();
			if (dragActor != null)
				((Item)dragActor).setState(Item.ItemState.MOVE_TO_PLACE);
		}
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		// Touches are swallowed while any item is heading into, or sitting at, the pot.
		for (Item i : _items)
			if (i.getState() == Item.ItemState.MOVE_TO_SOUP || i.getState() == Item.ItemState.AT_SOUP)
				return false;

		return super.touchDown(screenX, screenY, pointer, button);
	}

	@Override
	public void dispose() {
		// The lion and soup are disposed after the base stage, then the drag state and item
		// references are cleared.
		super.dispose();
		_lion.dispose();
		_soup.dispose();
		_dragAndDrop.clear();

		_dragAndDrop = null;
		_items = null;
		_currentItem = null;
	}
}
