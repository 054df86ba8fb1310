package ui.fab.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.floatingactionbutton.d_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Elevation handling for a floating action button backed by a {@link StateListAnimator}.
 */
public final class ShadowStateListAnimator extends d_2 {
	/**
	 * The animator this class last installed. It is compared by identity to detect replacement
	 * from outside.
	 */
	public StateListAnimator stateListAnimator;

	public ShadowStateListAnimator(final FloatingActionButton view, final FloatingActionButton.b_2 shadowViewDelegate) {
		super(view, shadowViewDelegate);
	}

    @Override
    public final float e() {
        return q.getElevation();
    }

	@Override
	public final void f(final Rect rect) {
		if(((FloatingActionButton.b_2) r).this$0.m) {
			super.f(rect);
		} else if(this.b && this.q.getSizeDimension() < 0) {
			final int sizeDifference = (0 - this.q.getSizeDimension()) / 2;
			rect.set(sizeDifference, sizeDifference, sizeDifference, sizeDifference);
		} else {
			rect.set(0, 0, 0, 0);
		}
	}

	@Override
	public final void h() {
		n();
		throw null;
	}

	@Override
	public final void l() {
	}

	@Override
	public final void g() {
	}

	@Override
	public final void m() {
	}

    @Override
    public final void i(final int[] drawableState) {
        // Per-state elevation is applied by hand only on API 21. Other levels rely on the state
        // list animator built in j.
        if(Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
            if(q.isEnabled()) {
                q.setElevation(d);
                if(q.isPressed()) {
                    q.setTranslationZ(f_4);
                } else if(q.isFocused() || q.isHovered()) {
                    q.setTranslationZ(e);
                } else {
                    q.setTranslationZ(0.0f);
                }
            } else {
                q.setElevation(0.0f);
                q.setTranslationZ(0.0f);
            }
        }
    }

	@Override
	public final void j(final float elevation, final float hoveredFocusedTranslationZ,
			final float pressedTranslationZ) {
		//Refresh the state list animator to pick up the changed elevation
        if(Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
			q.refreshDrawableState();
        } else if(q.getStateListAnimator() == stateListAnimator) {
			final StateListAnimator newStateListAnimator = new StateListAnimator();
			// StateListAnimator uses the first matching state, so the pressed entry has to stay
			// ahead of the others.
			newStateListAnimator.addState(d_2.C,
					createElevationAnimator(elevation, pressedTranslationZ));
			newStateListAnimator.addState(d_2.D,
					createElevationAnimator(elevation, hoveredFocusedTranslationZ));
			newStateListAnimator.addState(d_2.E,
					createElevationAnimator(elevation, hoveredFocusedTranslationZ));
			newStateListAnimator.addState(d_2.F,
					createElevationAnimator(elevation, hoveredFocusedTranslationZ));

			final AnimatorSet set = new AnimatorSet();
			final List<Animator> animators = new ArrayList<>();
			// Elevation jumps at once; only translationZ is animated.
			animators.add(ObjectAnimator.ofFloat(this.q, "elevation", elevation).setDuration(0L));

			// On API 22 to 24, the current translationZ is replayed for 100 ms before it drops to
			// 0.
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1
					&& Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
				animators.add(ObjectAnimator
						.ofFloat(q, View.TRANSLATION_Z, q.getTranslationZ())
						.setDuration(100));
			}

			animators.add(ObjectAnimator
					.ofFloat(q, View.TRANSLATION_Z, 0.0f)
					.setDuration(100));
			// Played in sequence: the elevation set comes first, then each translation step.
			set.playSequentially(animators.toArray(new Animator[0]));
			set.setInterpolator(d_2.x);
			newStateListAnimator.addState(d_2.G, set);
			newStateListAnimator.addState(d_2.H,
                    createElevationAnimator(0.0f, 0.0f));
			stateListAnimator = newStateListAnimator;
			this.q.setStateListAnimator(stateListAnimator);
		}
		if(needsPadding()) {
            n();
            throw null;
        }
	}

	/**
	 * Elevation is set instantly (0 ms) while translationZ animates over 100 ms, both under the
	 * shared interpolator.
	 */
	public final AnimatorSet createElevationAnimator(final float elevation, final float translationZ) {
		final AnimatorSet set = new AnimatorSet();
		set.play(ObjectAnimator.ofFloat(q, "elevation", elevation).setDuration(0))
		  .with(ObjectAnimator.ofFloat(q, View.TRANSLATION_Z, translationZ).setDuration(100));
		set.setInterpolator(d_2.x);
		return set;
	}

	/**
	 * Same conditions as the first two branches of f.
	 */
	public final boolean needsPadding() {
		return ((FloatingActionButton.b_2) r).this$0.m
				|| (b && q.getSizeDimension() < 0);
	}
}
