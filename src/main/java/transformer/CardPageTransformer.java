/*
 * Stacks vertically paged cards: the card coming up from below slides in over the current one,
 * the cards below wait slightly smaller and shifted up behind it, and a card leaving upwards
 * moves off normally.
 */
package transformer;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

public class CardPageTransformer implements ViewPager2.PageTransformer {

    private static final float SCALE_STEP = 0.05f;
    private static final float OFFSET_STEP_DP = 12f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        float density = page.getResources().getDisplayMetrics().density;
        if (position <= 0f) {
            page.setTranslationY(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
            page.setAlpha(1f);
            page.setTranslationZ(0f);
        } else {
            float scale = Math.max(0f, 1f - SCALE_STEP * position);
            page.setScaleX(scale);
            page.setScaleY(scale);
            // cancel the pager's own movement and show the card a little below the current one
            page.setTranslationY(-page.getHeight() * position + OFFSET_STEP_DP * density * position);
            page.setAlpha(position < 3f ? 1f : 0f);
            page.setTranslationZ(-position);
        }
    }
}
