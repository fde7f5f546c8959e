/*
 * Crab that keeps celebrating: after the base act, any legs state other than JUMP is replaced by a
 * happy mouth, raised hands and a jump.
 */
package com.ellerix.jungle.reward;

import com.ellerix.jungle.crab.Crab;
import com.ellerix.jungle.crab.Hands;
import com.ellerix.jungle.crab.Legs;
import com.ellerix.jungle.crab.Mouth;

public class RewardCrab extends Crab{

	public RewardCrab(float width) {
		super(width);
	}
	
	@Override
	public void act(float delta){
		super.act(delta);
		if (_legs.getState() != Legs.LegsState.JUMP){
			_mouth.setMouthState(Mouth.MouthState.HAPPY);
			_hands.setState(Hands.HandsState.TURN_UP);
			_legs.setState(Legs.LegsState.JUMP);
		}
	}
}
