/*
 * Starts SignActivity when clicked, retargeting the fragment's reusable firstIntent. The fragment
 * must be attached, since getContext() supplies the intent's component context.
 */
package app.grades;

import android.view.View;

import com.veldabex.practice.SignActivity;

public final class SignClickListener implements View.OnClickListener {
    public final LandingFragment fragment;

    public SignClickListener(final LandingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View view) {
        fragment.firstIntent.setClass(fragment.getContext(), SignActivity.class);
        fragment.startActivity(fragment.firstIntent);
    }
}
