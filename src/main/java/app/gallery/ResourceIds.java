/*
 * Gives gallery and view code fixed names for the app's layout, view id, string and styleable
 * resources, grouped by kind in nested classes. Every field is assigned from R, so these names
 * pick up R's values whenever resources change.
 */
package app.gallery;

import com.cellit.cellitnews.ktvl.R;

/**
 * The gallery and view classes' names for the app's resources. Each value is read from the app's R.
 */
public final class ResourceIds {

    /**
     * Layout resource ids for inflating the gallery viewer fragment and its item views.
     */
    public static final class GalleryLayoutIdConstants {
        public static final int fragment_gallery_viewer = R.layout.fragment_gallery_viewer;
        public static final int gallery_item_ad = R.layout.gallery_item_ad;
        public static final int gallery_item_gif = R.layout.gallery_item_gif;
        public static final int gallery_item_image = R.layout.gallery_item_image;
        public static final int gallery_item_video = R.layout.gallery_item_video;
    }

    /**
     * View ids to look up within the gallery layouts.
     */
    public static final class GalleryViewIds {
        public static final int gallery_viewer_bottom_panel = R.id.gallery_viewer_bottom_panel;
        public static final int gallery_viewer_caption = R.id.gallery_viewer_caption;
        public static final int gallery_viewer_image = R.id.gallery_viewer_image;
        public static final int gallery_viewer_order = R.id.gallery_viewer_order;
        public static final int gallery_viewer_scaling_image = R.id.gallery_viewer_scaling_image;
        public static final int gallery_viewer_view_pager = R.id.gallery_viewer_view_pager;
    }

    public static final class Strings {
        public static final int image_rendition_default = R.string.image_rendition_default;
    }

    public static final class Styleable {
        /**
         * Each int[] is the attribute set passed to obtainStyledAttributes, and the int beside it
         * is that attribute's index in the returned TypedArray. The arrays are the same objects as
         * R's, not copies.
         */
        public static final int[] SinclairButton = R.styleable.SinclairButton;
        public static final int SinclairButton_fontFace = R.styleable.SinclairButton_fontFace;
        public static final int[] SinclairImageView = R.styleable.SinclairImageView;
        public static final int SinclairImageView_imageRendition = R.styleable.SinclairImageView_imageRendition;
        public static final int[] SinclairSubsamplingScaleImageView = R.styleable.SinclairSubsamplingScaleImageView;
        public static final int SinclairSubsamplingScaleImageView_imageRendition = R.styleable.SinclairSubsamplingScaleImageView_imageRendition;
        public static final int[] SinclairTextView = R.styleable.SinclairTextView;
        public static final int SinclairTextView_fontFace = R.styleable.SinclairTextView_fontFace;
        /**
         * These five indexes pair with the ValidatableEditText array, and each one is valid only
         * in that array's TypedArray.
         */
        public static final int[] ValidatableEditText = R.styleable.ValidatableEditText;
        public static final int ValidatableEditText_validationErrorColor = R.styleable.ValidatableEditText_validationErrorColor;
        public static final int ValidatableEditText_validationMaxLength = R.styleable.ValidatableEditText_validationMaxLength;
        public static final int ValidatableEditText_validationMinLength = R.styleable.ValidatableEditText_validationMinLength;
        public static final int ValidatableEditText_validationType = R.styleable.ValidatableEditText_validationType;
        public static final int ValidatableEditText_validationValidColor = R.styleable.ValidatableEditText_validationValidColor;
    }
}
