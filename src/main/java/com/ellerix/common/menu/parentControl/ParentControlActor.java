package com.ellerix.common.menu.parentControl;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.ellerix.common.MyActor;
import com.ellerix.jungle.GdxGame;

/**
 * Shows an addition exercise over a background, with a fixed first operand and a random second
 * one, plus five answer buttons. One button holds the correct sum and the others hold distinct
 * wrong sums. The constructor picks the numbers and builds every part. setPosition then lays the
 * parts out relative to the actor, so they stay at their default place until it runs. onClick
 * checks a touch against the buttons.
 */
public class ParentControlActor extends Actor {
	
	private Array<TextureAtlas.AtlasRegion> _regions;
	private TextureRegion _background;
	private MyActor _exerciseBackground;
	private MyActor _digit1;
	private MyActor _plus;
	private int _answer;
	private MyActor _digit2;
	private MyActor _equally;
	private MyActor _question;
	private Array<AnswerButton> _buttons;
	
	/**
	 * The first operand is region 8, the index AnswerButton's digit-minus-one rule uses for 9. The
	 * second operand is a random 2..9, so the answer ranges over 11..18. A digitSize of width/7
	 * lets the five symbols span from one to six sevenths of the width.
	 */
	public ParentControlActor(float width) {
		_regions = GdxGame.getInstance().getAssetManager().getTextureAtlas("menu/numbers/numbers.atlas").getRegions();
		
		Array<TextureAtlas.AtlasRegion> _parentRegions = GdxGame.getInstance().getAssetManager().getTextureAtlas("menu/parentControl/parentControl.atlas").getRegions();
		_background = _parentRegions.get(0);
		_exerciseBackground = new MyActor(_parentRegions.get(1), 0.8f * width, 0.3f * width);
		setWidth(width);
		setHeight();
		
		float digitSize = getWidth() / 7f;
		_digit1 = new MyActor(_regions.get(8), digitSize);
		_plus = new MyActor(_regions.get(9), digitSize);
		
		
		int random = MathUtils.random(2, 9);
		_answer = random + 9;
		_digit2 = new MyActor(_regions.get(random - 1), digitSize);
		_equally = new MyActor(_regions.get(10), digitSize);
		_question = new MyActor(_regions.get(11), digitSize);

		_buttons = new Array<AnswerButton>();
		// Zero marks an empty slot, which works because every candidate is 11..19. The correct
		// answer goes into a random slot first. Each other slot redraws until it gets a value not
		// already present, so all five stay distinct. With nine candidates and at most four taken,
		// a free value always exists.
		int[] answersArray = new int[5];
		answersArray[MathUtils.random(0, 4)] = _answer;
		AnswerButton button;
		for (int i = 0; i < 5; i++) {
			while(answersArray[i] == 0) {
				random = MathUtils.random(11, 19);
				if(!contains(answersArray, random)) {
					answersArray[i] = random;
				}
			}
			button = new AnswerButton(GdxGame.getInstance().getAssetManager().getTextureAtlas("settings/button/button.atlas").getRegions().get(3), GdxGame.DISPLAY_WIDTH * 0.1f, answersArray[i]);
			_buttons.add(button);
		}
	}
	
	/**
	 * Only the first button in list order whose rectangle holds the point decides. Neighbours
	 * overlap horizontally, so a touch in the overlap counts for the earlier button. A miss or a
	 * wrong answer returns false.
	 */
	public boolean onClick(float x, float y) {
		boolean found = false;
		for(AnswerButton button : _buttons) {
			if(button.hit(x, y)) {
				if(_answer == button.getAnswer()) {
					found = true;
				}
				break;
			}
		}
		
		return found;
	}
	
	public void setHeight() {
		int originalHeight = _background.getRegionHeight();
		int originalWidth = _background.getRegionWidth();
		int height = (int) (originalHeight * getWidth() / originalWidth);
		setHeight(height);
	}
	
	private boolean contains(int[] answersArray, int random) {
		boolean found = false;
		for (int i = 0; i < answersArray.length; i++) {
			if(answersArray[i] == random) {
				found = true;
				break;
			}
		}
		
		return found;
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		batch.draw(_background, getX(), getY(), getWidth(), getHeight());
		_exerciseBackground.draw(batch, parentAlpha);
		_digit1.draw(batch, parentAlpha);
		_plus.draw(batch, parentAlpha);
		_digit2.draw(batch, parentAlpha);
		_equally.draw(batch, parentAlpha);
		_question.draw(batch, parentAlpha);
		for(AnswerButton button : _buttons) {
			button.draw(batch, parentAlpha);
		}
	}
	
	@Override
	public void setPosition(float x, float y) {
		super.setPosition(x, y);

		// The exercise panel starts at 10% of the width, and its top sits 5% of its own height
		// below the actor's top. The symbols are centred vertically in the panel and chained left
		// to right, each starting where the previous one ends. The first symbol starts one digit
		// width in from x.
		_exerciseBackground.setPosition(getWidth() * 0.1f + x, (getHeight() + y) - _exerciseBackground.getHeight() * 1.05f);
		
		float digitY = _exerciseBackground.getY() + _exerciseBackground.getHeight() / 2.0f - _digit1.getHeight() / 2.0f;
		
		float digit1X = x + _digit1.getWidth();
		_digit1.setPosition(digit1X, digitY);
		
		float plusX = digit1X + _digit1.getWidth();
		_plus.setPosition(plusX, digitY);
		
		float digit2X = plusX + _plus.getWidth();
		_digit2.setPosition(digit2X, digitY);
		
		float equallyX = digit2X + _digit2.getWidth();
		_equally.setPosition(equallyX, digitY);
		
		float questionX = equallyX + _equally.getWidth();
		_question.setPosition(questionX, digitY);
		
		// Buttons advance by 0.9 of their width, so neighbours overlap by a tenth. They alternate
		// between 20% of the height for even indexes and 5% for odd ones, giving a zigzag row.
		float buttonX = getX() + getWidth() * 0.035f;
		for(int i = 0; i < _buttons.size; i++) {
			AnswerButton button = _buttons.get(i);
			button.setX(buttonX);
			buttonX += button.getWidth() * 0.9f;
			switch(i) {
			case 0:
			case 2:
			case 4:
				button.setY(getY() + getHeight() * 0.2f);
				break;
			case 1:
			case 3:
			case 5:
				button.setY(getY() + getHeight() * 0.05f);
				break;
			}
		}
	}
	
	@Override
	public void setPosition(float x, float y, int alignment) {
		// libGDX's moveTo sets the position here; passed on so the parts follow.
		setPosition(x, y);
	}

	/**
	 * Only drops references; draw, setPosition and onClick must not be called afterwards.
	 */
	public void dispose() {
		_regions = null;
		_background = null;
		_exerciseBackground = null;
		_buttons = null;
	}
}
