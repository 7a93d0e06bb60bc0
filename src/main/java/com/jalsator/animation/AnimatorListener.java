package com.jalsator.animation;

import android.animation.Animator;

/**
 * Animator.AnimatorListener whose callbacks do nothing, so a subclass overrides only the ones it
 * needs.
 */
public abstract class AnimatorListener implements Animator.AnimatorListener
{
	@Override
	public void onAnimationStart(Animator p_animation) {}

	@Override
	public void onAnimationEnd(Animator p_animation) {}

	@Override
	public void onAnimationCancel(Animator p_animation) {}

	@Override
	public void onAnimationRepeat(Animator p_animation) {}
}
