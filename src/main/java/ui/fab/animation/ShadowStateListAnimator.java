/*
 * Drives a floating action button's shadow through the view's elevation and translationZ
 * properties. On API 21, onDrawableStateChanged sets these by hand, and onElevationsChanged only
 * refreshes drawable state to trigger that. On other levels, onElevationsChanged builds a
 * StateListAnimator that maps pressed, hovered or focused, enabled and empty states to elevation
 * animators, then installs it on the view. Padding comes either from the superclass under compat
 * padding or from a negative size dimension.
 */
package ui.fab.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButtonImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Elevation handling for a floating action button backed by a {@link StateListAnimator}.
 */
public final class ShadowStateListAnimator extends FloatingActionButtonImpl {
	/**
	 * The animator this class last installed. onElevationsChanged rebuilds only while the view
	 * still holds this instance, and it starts null.
	 */
	public StateListAnimator stateListAnimator;

	public ShadowStateListAnimator(final FloatingActionButton view, final FloatingActionButton.ShadowDelegateImpl shadowViewDelegate) {
		super(view, shadowViewDelegate);
	}

    @Override
    public final float getElevation() {
        return view.getElevation();
    }

	@Override
	public final void getPadding(final Rect rect) {
		// Compat padding defers wholly to the superclass inset calculation.
		if(shadowViewDelegate.button.compatPadding) {
			super.getPadding(rect);
		} else if(this.ensureMinTouchTargetSize && this.view.getSizeDimension() < 0) {
			// Split evenly on all four sides: a size dimension of -8 gives 4, and -7 gives 3 after
			// integer division.
			final int sizeDifference = (0 - this.view.getSizeDimension()) / 2;
			rect.set(sizeDifference, sizeDifference, sizeDifference, sizeDifference);
		} else {
			rect.set(0, 0, 0, 0);
		}
	}

	@Override
	public final void onCompatShadowChanged() {
		updatePadding();
		throw null;
	}

	@Override
	public final void l() {
	}

	@Override
	public final void g() {
	}

	@Override
	public final void updateFromViewRotation() {
	}

    @Override
    public final void onDrawableStateChanged(final int[] drawableState) {
        // Per-state elevation is applied by hand only on API 21. Other levels rely on the state
        // list animator built in onElevationsChanged.
        if(Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
            // A disabled button gets no elevation or lift at all. An enabled one keeps its base
            // elevation, and pressed takes priority over focused or hovered.
            if(view.isEnabled()) {
                view.setElevation(elevation);
                if(view.isPressed()) {
                    view.setTranslationZ(pressedTranslationZ);
                } else if(view.isFocused() || view.isHovered()) {
                    view.setTranslationZ(hoveredFocusedTranslationZ);
                } else {
                    view.setTranslationZ(0.0f);
                }
            } else {
                view.setElevation(0.0f);
                view.setTranslationZ(0.0f);
            }
        }
    }

	@Override
	public final void onElevationsChanged(final float elevation, final float hoveredFocusedTranslationZ,
			final float pressedTranslationZ) {
		//Refresh the state list animator to pick up the changed elevation
        if(Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
			// On API 21 no animator is built; refreshing drawable state reruns
			// onDrawableStateChanged with the new values.
			view.refreshDrawableState();
        } else if(view.getStateListAnimator() == stateListAnimator) {
			final StateListAnimator newStateListAnimator = new StateListAnimator();
			// A StateListAnimator uses the first state set that matches. Pressed therefore comes
			// before the focus and hover sets, and the enabled and empty sets come last as
			// fallbacks.
			newStateListAnimator.addState(FloatingActionButtonImpl.PRESSED_ENABLED_STATE_SET,
					createElevationAnimator(elevation, pressedTranslationZ));
			newStateListAnimator.addState(FloatingActionButtonImpl.HOVERED_FOCUSED_ENABLED_STATE_SET,
					createElevationAnimator(elevation, hoveredFocusedTranslationZ));
			newStateListAnimator.addState(FloatingActionButtonImpl.FOCUSED_ENABLED_STATE_SET,
					createElevationAnimator(elevation, hoveredFocusedTranslationZ));
			newStateListAnimator.addState(FloatingActionButtonImpl.HOVERED_ENABLED_STATE_SET,
					createElevationAnimator(elevation, hoveredFocusedTranslationZ));

			final AnimatorSet set = new AnimatorSet();
			final List<Animator> animators = new ArrayList<>();
			// Played in order: elevation jumps instantly, then on API 22 to 24 translationZ holds
			// its current value for 100 ms, then translationZ eases to 0 over 100 ms.
			animators.add(ObjectAnimator.ofFloat(this.view, "elevation", elevation).setDuration(0L));

			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1
					&& Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
				animators.add(ObjectAnimator
						.ofFloat(view, View.TRANSLATION_Z, view.getTranslationZ())
						.setDuration(100));
			}

			animators.add(ObjectAnimator
					.ofFloat(view, View.TRANSLATION_Z, 0.0f)
					.setDuration(100));
			set.playSequentially(animators.toArray(new Animator[0]));
			set.setInterpolator(FloatingActionButtonImpl.ELEVATION_ANIM_INTERPOLATOR);
			newStateListAnimator.addState(FloatingActionButtonImpl.ENABLED_STATE_SET, set);
			// Matches every state not caught above, flattening the shadow to zero elevation and
			// lift.
			newStateListAnimator.addState(FloatingActionButtonImpl.EMPTY_STATE_SET,
                    createElevationAnimator(0.0f, 0.0f));
			stateListAnimator = newStateListAnimator;
			this.view.setStateListAnimator(stateListAnimator);
		}
		// Padding is recomputed only when getPadding would not take its all-zero branch.
		if(needsPadding()) {
            updatePadding();
            throw null;
        }
	}

	public final AnimatorSet createElevationAnimator(final float elevation, final float translationZ) {
		final AnimatorSet set = new AnimatorSet();
		// Elevation is applied at once (duration 0) while translationZ animates over 100 ms
		// alongside it, both under the shared interpolator.
		set.play(ObjectAnimator.ofFloat(view, "elevation", elevation).setDuration(0))
		  .with(ObjectAnimator.ofFloat(view, View.TRANSLATION_Z, translationZ).setDuration(100));
		set.setInterpolator(FloatingActionButtonImpl.ELEVATION_ANIM_INTERPOLATOR);
		return set;
	}

	/**
	 * Same conditions as the first two branches of getPadding.
	 */
	public final boolean needsPadding() {
		// Kept in step with getPadding's first two branches. A change to either condition must be
		// made in both places.
		return shadowViewDelegate.button.compatPadding
				|| (ensureMinTouchTargetSize && view.getSizeDimension() < 0);
	}
}
