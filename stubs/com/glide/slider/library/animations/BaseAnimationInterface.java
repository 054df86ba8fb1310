/*
 * Stand-in for the Glide image slider's animation type (the slider library is not served).
 */
package com.glide.slider.library.animations;

public interface BaseAnimationInterface {
}
