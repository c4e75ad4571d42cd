/*
 * Scales, fades, layers and shifts ViewPager2 pages by their offset from the current page, where
 * position 0 is the centred page and ±1 an adjacent one. Both branches interpolate linearly from
 * the full value at 0 down to minScale and minAlpha at distance 1, and pages beyond distance 2 are
 * set GONE. The tuning fields are public and are read on every transformPage call.
 */
package app.carousel;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import utils.DensityUtils;

public class ScalePageTransformer implements ViewPager2.PageTransformer {

  public static final float HALF_SCALE = 0.5f;
  /**
   * 两侧页面的最小缩放比例
   */
  public float minScale = MAX_SCALE;
  /**
   * 最大缩放比例为1.0
   */
  public static final float MAX_SCALE = 1.f;

  public static final float MAX_ALPHA = 1f;
  /**
   * 两侧页面的最小透明度
   */
  public float minAlpha = MAX_ALPHA;


  /**
   * 页面偏移值
   */
  public float translationDistance;

  /**
   * viewPager的方向,0为横向, 其余数值为纵向
   */
  public int orientation = 0;


  public ScalePageTransformer() {
  }

  public void setMinAlpha(float minAlpha) {
    this.minAlpha = minAlpha;
  }

  public void setMinScale(float minScale) {
    this.minScale = minScale;
  }

  @Override
  public void transformPage(@NonNull View page, float position) {
    int pageWidth = page.getWidth();
    page.setPivotY(page.getHeight() >> 1);//缩放中心点在竖直中心
    page.setPivotX(pageWidth >> 1);//缩放中心点在水平中心

    if (position < 0.f) {
      //左Fragment
      page.setVisibility(position < -2.f ? View.GONE : View.VISIBLE);
      // Example with minScale 0.8 and minAlpha 0.5 at position -0.5: scale is 0.8 + 0.2 × 0.5 =
      // 0.9 and alpha is 0.5 + 0.5 × 0.5 = 0.75.
      page.setAlpha(minAlpha + (MAX_ALPHA - minAlpha) * (1.f + position));
      page.setScaleX(minScale + (1.f - minScale) * (1.f + position));
      page.setScaleY(minScale + (1.f - minScale) * (1.f + position));

      // Z is highest (100) for the centred page and drops by the distance, so nearer pages draw
      // over farther ones.
      page.setTranslationZ(position + 100);
      if (orientation == 0) {
        page.setTranslationX(translationDistance * position);
      } else {
        page.setTranslationY(translationDistance * position);
      }

    } else {
      //右Fragment
      page.setVisibility(position > 2.f ? View.GONE : View.VISIBLE);
      page.setAlpha(minAlpha + (MAX_ALPHA - minAlpha) * (1.f - position));
      page.setScaleX(minScale + (1.f - minScale) * (1.f - position));
      page.setScaleY(minScale + (1.f - minScale) * (1.f - position));

      page.setTranslationZ(-position + 100);
      if (orientation == 0) {
        page.setTranslationX(translationDistance * position);
      } else {
        page.setTranslationY(translationDistance * position);
      }

    }
  }


  public ScalePageTransformer(Context context, float minScale) {
    this.minScale = minScale;
    final int screenWidth = DensityUtils.getScreenWidth(context);
    // A negative distance times the position pulls each side page toward the centre; e.g. a 1080
    // px screen with 100 dp = 300 px and minScale 0.8 gives -(780 × 0.82) = -639.6.
    translationDistance = -((screenWidth - DensityUtils.dp2px(context, 100f)) * (minScale + 0.02f));
  }

  /**
   * Leaves translationDistance at 0, so pages only scale and fade without being shifted.
   */
  public ScalePageTransformer(float minScale, float minAlpha, int orientation) {
    this.minScale = minScale;
    this.minAlpha = minAlpha;
    this.orientation = orientation;
  }
}
