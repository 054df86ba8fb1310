/*
 * Stand-in for the Glide image slider's caption animation (the slider library is not served); the
 * stand-in slider does not animate.
 */
package com.glide.slider.library.animations;

public class DescriptionAnimation implements BaseAnimationInterface {
}
