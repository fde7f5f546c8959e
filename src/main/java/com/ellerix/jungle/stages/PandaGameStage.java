/*
 * Runs a drag-and-drop sorting round in which the player drags fruits into buckets. A fruit set is
 * picked at random from three, the buckets are laid out in a zigzag row, and each fruit has
 * exactly one accepting bucket, chosen by a per-set table. addActors builds the scene.
 * addDragFruit then registers a source for the current fruit and a target for its bucket. Each
 * successful drop removes both, counts the drop, plays that bucket's voice, takes the next fruit
 * from Fruits and registers a new pair. actActors moves to the reward state after six drops.
 */
package com.ellerix.jungle.stages;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.ellerix.common.DragAndDrop;
import com.ellerix.common.HelpHand;
import com.ellerix.common.MyActor;
import com.ellerix.common.stages.GameStage;
import com.ellerix.jungle.GdxGame;
import com.ellerix.jungle.assets.GameAssets;
import com.ellerix.jungle.help.PandaHelpHand;
import com.ellerix.jungle.panda.Bucket;
import com.ellerix.jungle.panda.Fruit;
import com.ellerix.jungle.panda.Fruits;
import com.ellerix.jungle.panda.Panda;

public class PandaGameStage extends GameStage {

	private Fruits _fruits;
	private Fruit _currentFruit;

	private Panda _panda;
	private DragAndDrop _dragAndDrop;

	private Array<Bucket> _buckets;
	/**
	 * Bucket that accepts the current fruit; it is the only registered drop target at any moment.
	 */
	private Bucket _currentTarget;

	/**
	 * Set once by getFruitsName and selects which fruit-to-bucket table getTargetBucketIndex uses.
	 */
	private int _fruitsSort;

	/**
	 * Successful drops so far; actActors ends the round once this reaches 6.
	 */
	private int _count = 0;

	public PandaGameStage(Viewport viewport, SpriteBatch batch) {
		super(viewport, batch);

		playTheme("sounds/panda.ogg");
	}

	@Override
	public Sound getExplanatoryInformation() {
		return GdxGame.getInstance().getAssetManager().getSound(GdxGame.getInstance().getVoice(12));
	}

	@Override
	public void addActors() {
		// getFruitsName has to run first because it sets _fruitsSort, which Fruits and
		// getTargetBucketIndex both read.
		String fruitsFileName = getFruitsName();
		addLayer(GdxGame.getInstance().getAssetManager().getTexture("panda/layer_01.png"), GdxGame.DISPLAY_WIDTH, GdxGame.DISPLAY_HEIGHT, 0, 0);

		_buckets = new Array<Bucket>();
		// Buckets are added before the fruit and the panda, so they sit lower in the draw order.
		addBuckets();

		_fruits = new Fruits(_fruitsSort, GdxGame.getInstance().getAssetManager().getTextureAtlas(fruitsFileName));
		_currentFruit = _fruits.getCurrentFruit();

		_panda = new Panda((int) (GdxGame.DISPLAY_WIDTH * 0.14), _currentFruit);

		addActor(_currentFruit);
		addActor(_panda);

		_dragAndDrop = new DragAndDrop();

		// getTargetBucketIndex reads _currentFruit, so the fruit must already exist here.
		_currentTarget = _buckets.get(getTargetBucketIndex());
		addDragFruit();
	}

	/**
	 * Pairs the current fruit as sole drag source with its matching bucket as sole target; it is
	 * called again after every drop because both registrations remove themselves.
	 */
	private void addDragFruit() {
		_dragAndDrop.addSource(new DragAndDrop.Source(_currentFruit) {

			@Override
			public DragAndDrop.Payload dragStart(InputEvent event, float x, float y, int pointer) {
				hideHelp();

				_currentFruit.setState(Fruit.FruitState.IS_DRAGGING);

				DragAndDrop.Payload payload = new DragAndDrop.Payload();
				payload.setObject("Some payload!");
				payload.setDragActor(_currentFruit);
				return payload;
			}

			public void dragStop(InputEvent event, float x, float y, int pointer, DragAndDrop.Payload payload, DragAndDrop.Target target) {
				hideHelp();

				// A drop outside the target sends the fruit back; on a hit the source is removed
				// so the delivered fruit can no longer be dragged.
				if (target == null) {
					_currentFruit.setState(Fruit.FruitState.MOVE_TO_PLACE);
				} else {
					_dragAndDrop.removeSource(this);
				}
			}

		});

		_dragAndDrop.addTarget(new DragAndDrop.Target(_currentTarget) {

			// Any payload is accepted here; correctness comes from registering only the bucket
			// that matches the current fruit.
			public boolean drag(DragAndDrop.Source source, DragAndDrop.Payload payload, float x, float y, int pointer) {
				return true;
			}

			public void drop(DragAndDrop.Source source, DragAndDrop.Payload payload, float x, float y, int pointer) {
				// Removed first so this bucket stops accepting drops; if it is also the next
				// fruit's bucket, addDragFruit registers it again.
				_dragAndDrop.removeTarget(this);

				// The fruit is sent to the bucket's position together with the bucket's z index.
				_currentFruit.setTarget(_currentTarget.getX(), _currentTarget.getY(), getActor().getZIndex());
				_currentFruit.setState(Fruit.FruitState.MOVE_TO_BASKET);
				_count++;

				// The bucket index is computed while _currentFruit is still the dropped fruit, so
				// the voice matches the bucket it went into.
				playVoice(getFruitColorVoice(getTargetBucketIndex()));

				_currentFruit = _fruits.resetFruit();

				// If resetFruit returns null, no new source or target is registered, and only the
				// drop count moves the stage on.
				if (_currentFruit != null) {
					addActor(_currentFruit);
					_currentFruit.setZIndex(_panda.getZIndex());
					_panda.setCurrentFruit(_currentFruit);
					_panda.setState(Panda.PandaState.DISAPPER);

					_currentTarget = _buckets.get(getTargetBucketIndex());

					addDragFruit();
				}
			}
		});
	}

	/**
	 * Maps bucket indices 0 to 5 to voice ids; for any other index filename stays null and
	 * getSound is called with null.
	 */
	private Sound getFruitColorVoice(int bucketIndex) {
		String filename = null;
		switch (bucketIndex) {
			case 0:
				filename = GdxGame.getInstance().getVoice(16);
				break;
			case 1:
				filename = GdxGame.getInstance().getVoice(13);
				break;
			case 2:
				filename = GdxGame.getInstance().getVoice(17);
				break;
			case 3:
				filename = GdxGame.getInstance().getVoice(14);
				break;
			case 4:
				filename = GdxGame.getInstance().getVoice(18);
				break;
			case 5:
				filename = GdxGame.getInstance().getVoice(15);
				break;
		}

		return GdxGame.getInstance().getAssetManager().getSound(filename);
	}

	/**
	 * Delegates to the table for the drawn fruit set; an unexpected _fruitsSort falls through to
	 * bucket 0.
	 */
	private int getTargetBucketIndex() {
		int bucketIndex = 0;
		// 0: banana, 1: strawberries, 2: lemon
		switch (_fruitsSort) {
			case 0:
				bucketIndex = getBananaTargetIndex();
				break;
			case 1:
				bucketIndex = getStrawberryTargetIndex();
				break;
			case 2:
				bucketIndex = getLemonTargetIndex();
				break;
		}

		return bucketIndex;
	}

	/**
	 * Example: banana fruit index 0 goes to bucket 5, and index 2 goes to bucket 0; indices
	 * outside 0 to 5 default to bucket 0.
	 */
	private int getBananaTargetIndex() {
		int bucketIndex = 0;
		switch (_currentFruit.getFruitIndex()) {
			case 0:
				bucketIndex = 5;
				break;
			case 1:
				bucketIndex = 4;
				break;
			case 2:
				bucketIndex = 0;
				break;
			case 3:
				bucketIndex = 1;
				break;
			case 4:
				bucketIndex = 2;
				break;
			case 5:
				bucketIndex = 3;
				break;
		}

		return bucketIndex;
	}

	/**
	 * Example: strawberry index 1 goes to bucket 4, and index 3 goes to bucket 5.
	 */
	private int getStrawberryTargetIndex() {
		int bucketIndex = 0;
		switch (_currentFruit.getFruitIndex()) {
			case 0:
				bucketIndex = 0;
				break;
			case 1:
				bucketIndex = 4;
				break;
			case 2:
				bucketIndex = 1;
				break;
			case 3:
				bucketIndex = 5;
				break;
			case 4:
				bucketIndex = 2;
				break;
			case 5:
				bucketIndex = 3;
				break;
		}

		return bucketIndex;
	}

	/**
	 * Example: lemon index 0 goes to bucket 3, and index 5 goes to bucket 4.
	 */
	private int getLemonTargetIndex() {
		int bucketIndex = 0;
		switch (_currentFruit.getFruitIndex()) {
			case 0:
				bucketIndex = 3;
				break;
			case 1:
				bucketIndex = 2;
				break;
			case 2:
				bucketIndex = 0;
				break;
			case 3:
				bucketIndex = 5;
				break;
			case 4:
				bucketIndex = 1;
				break;
			case 5:
				bucketIndex = 4;
				break;
		}

		return bucketIndex;
	}

	private String getFruitsName() {
		String fileName;
		// MathUtils.random(2) is inclusive, giving 0, 1 or 2, so the empty default is never
		// reached.
		_fruitsSort = MathUtils.random(2);
		switch(_fruitsSort) {
			case 0:
				fileName = "panda/fruits/banana.atlas";
				break;
			case 1:
				fileName = "panda/fruits/strawberries.atlas";
				break;
			case 2:
				fileName = "panda/fruits/lemon.atlas";
				break;
			default:
				fileName = "";
		}
		return fileName;
	}

	/**
	 * Atlas regions are read in pairs: the even index is a bucket and the next index is its back,
	 * so the atlas must hold an even number of regions.
	 */
	private void addBuckets() {
		Array<TextureAtlas.AtlasRegion> regions = GdxGame.getInstance().getAssetManager().getTextureAtlas("panda/buckets/buckets.atlas").getRegions();

		int bucketWidth = GdxGame.DISPLAY_WIDTH / 7;
		int bucketsBackWidth = (int) (bucketWidth * 0.86);

		// With a display width of 1400: bucketWidth is 200, the back is 172 wide, and x starts at
		// 100 and advances by 200 for each bucket.
		float x = bucketWidth / 2;
		float y = GdxGame.DISPLAY_HEIGHT * 0.2f;
		int i = 1;

		for (int j = 0; j < regions.size; j+=2) {
			TextureAtlas.AtlasRegion bucketRegion = regions.get(j);
			Bucket bucket = new Bucket(bucketRegion, bucketWidth);
			TextureAtlas.AtlasRegion backRegion = regions.get(j + 1);
			MyActor back = new MyActor(backRegion, bucketsBackWidth);

			// Because i starts at 1, the first bucket sits 0.7 bucket widths below 20% of the
			// height and the second returns to it, which gives the zigzag.
			if (i % 2 == 0) {
				y += bucketWidth * 0.7f;
			} else {
				y -= bucketWidth * 0.7f;
			}

			bucket.setPosition(x, y);

			back.setPosition(x + bucket.getWidth() * 0.07f, y + bucket.getHeight() * 0.61f);

			MyActor shadow = new MyActor(GdxGame.getInstance().getAssetManager().getTexture("panda/shadow.png"), bucketWidth);
			shadow.setPosition(x + bucketWidth * 0.1f, y);
			shadow.setTouchable(Touchable.disabled);
			_buckets.add(bucket);
			i++;
			x += bucketWidth;

			// Shadows and backs are added inside the loop and buckets after it, so every bucket
			// draws over all shadows and backs.
			addActor(shadow);
			addActor(back);
		}

		for(Bucket bucket : _buckets) {
			addActor(bucket);
		}
	}

	@Override
	public String[] getAssets() {
		return GameAssets.PANDA_ASSETS;
	}

	@Override
	public String[] getRewardAssets() {
		return GameAssets.PANDA_REWARD_ASSETS;
	}

	@Override
	public void actActors(float delta) {
		super.actActors(delta);

		// The state check makes the switch happen only once; clearing drag-and-drop blocks further
		// drags.
		if (_count >= 6 && getState() != GameState.GO_TO_REWARD) {
			_dragAndDrop.clear();
			setState(GameState.GO_TO_REWARD);
		}
	}

	@Override
	public HelpHand createHelpHand() {
		return new PandaHelpHand(GdxGame.DISPLAY_WIDTH * 0.10f);
	}

	@Override
	public void showHelp() {
		// Help is shown only while nothing is dragged, the fruit rests in place and the panda
		// holds. The hand runs from the fruit's horizontal centre to 30% across the target bucket.
		if (!_dragAndDrop.isDragging() && _currentFruit.getState() == Fruit.FruitState.AT_PLACE && _panda.getState() == Panda.PandaState.HOLD) {
			((PandaHelpHand) getHand()).show(_currentFruit.getX() + _currentFruit.getWidth() / 2.0f, _currentFruit.getY(),
					_currentTarget.getX() + _currentTarget.getWidth() * 0.3f, _currentTarget.getY());
			super.showHelp();
		}
	}

	@Override
	public void onPause() {
		super.onPause();

		// A fruit still being dragged when the game pauses is sent back to its place.
		if (_currentFruit != null && _currentFruit.getState() == Fruit.FruitState.IS_DRAGGING) {
			_currentFruit.setState(Fruit.FruitState.MOVE_TO_PLACE);
		}
	}

	@Override
	public void dispose() {
		// Drag-and-drop is cleared before the actors it refers to are disposed and released.
		super.dispose();
		_dragAndDrop.clear();
		_dragAndDrop = null;
		_panda.dispose();
		_panda = null;
		_fruits.dispose();
		_fruits = null;
		_buckets = null;
		_currentFruit = null;
		_currentTarget = null;
	}

}
