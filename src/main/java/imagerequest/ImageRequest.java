/*
 * One picture request of the live lists, built in a chain from ImageRequestManager.with(context):
 * load(url), placeholder(res), error(res), blur(radius, sampling), into(view). The builder can be
 * changed and put into a second view (the same cover, blurred, as the row's background). It is
 * the app's ImageOptions request (Glide) under the name these lists use.
 */
package imagerequest;

import android.content.Context;

import imageoptions.ImageOptions;

public final class ImageRequest {

    private ImageRequest() {
    }

    public static class Builder extends ImageOptions.Builder {

        public Builder(Context context) {
            super(context);
        }

        @Override
        public Builder load(Object source) {
            super.load(source);
            return this;
        }

        @Override
        public Builder placeholder(int resId) {
            super.placeholder(resId);
            return this;
        }

        @Override
        public Builder error(int resId) {
            super.error(resId);
            return this;
        }

        @Override
        public Builder blur(int radius, int sampling) {
            super.blur(radius, sampling);
            return this;
        }
    }
}
