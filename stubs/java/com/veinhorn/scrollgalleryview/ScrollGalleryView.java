// Stand-in for the scrollgalleryview library's ScrollGalleryView: a pager of full images over a
// scrolling strip of thumbnails; tapping a thumbnail shows its image. With zoom on, a double tap
// on an image zooms it in or back out. Pages are plain views, so no fragments are made.
package com.veinhorn.scrollgalleryview;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;

public class ScrollGalleryView extends LinearLayout {

    private static final float ZOOM_SCALE = 2.5f;

    private final List<MediaInfo> media = new ArrayList<>();
    private final ViewPager pager;
    private final LinearLayout thumbnails;
    private int thumbnailSize = 100;
    private boolean zoom;

    public ScrollGalleryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.BLACK);

        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        pager.setAdapter(new MediaAdapter());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

        HorizontalScrollView strip = new HorizontalScrollView(context);
        thumbnails = new LinearLayout(context);
        thumbnails.setOrientation(HORIZONTAL);
        strip.addView(thumbnails);
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Thumbnails are squares of this many pixels. */
    public ScrollGalleryView setThumbnailSize(int size) {
        thumbnailSize = size;
        return this;
    }

    /** Pages here are plain views, so the fragment manager is not needed. */
    public ScrollGalleryView setFragmentManager(FragmentManager fragmentManager) {
        return this;
    }

    public ScrollGalleryView setZoom(boolean zoom) {
        this.zoom = zoom;
        return this;
    }

    public ScrollGalleryView addMedia(List<MediaInfo> infos) {
        for (MediaInfo info : infos) {
            addThumbnail(info, media.size());
            media.add(info);
        }
        pager.getAdapter().notifyDataSetChanged();
        return this;
    }

    public void clearGallery() {
        media.clear();
        thumbnails.removeAllViews();
        pager.getAdapter().notifyDataSetChanged();
    }

    public void setCurrentItem(int position) {
        pager.setCurrentItem(position, false);
    }

    private void addThumbnail(MediaInfo info, int position) {
        ImageView thumbnail = new ImageView(getContext());
        thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
        thumbnail.setOnClickListener(v -> pager.setCurrentItem(position, true));
        LayoutParams params = new LayoutParams(thumbnailSize, thumbnailSize);
        params.setMargins(4, 4, 4, 4);
        thumbnails.addView(thumbnail, params);
        info.getLoader().loadThumbnail(getContext(), thumbnail, () -> { });
    }

    private View page(MediaInfo info) {
        FrameLayout page = new FrameLayout(getContext());
        ImageView image = new ImageView(getContext());
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        page.addView(image, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        ProgressBar progress = new ProgressBar(getContext());
        page.addView(progress, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        GestureDetector doubleTap = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Only a double tap zooms here, switching between 1x and 2.5x about the tapped
                // point, whereas the library's zoomable pages also take pinch zoom.
                float scale = image.getScaleX() == 1f ? ZOOM_SCALE : 1f;
                image.setPivotX(e.getX());
                image.setPivotY(e.getY());
                image.setScaleX(scale);
                image.setScaleY(scale);
                return true;
            }
        });
        image.setOnTouchListener((v, event) -> zoom && doubleTap.onTouchEvent(event));

        info.getLoader().loadMedia(getContext(), image, () -> progress.setVisibility(View.GONE));
        return page;
    }

    private final class MediaAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return media.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = page(media.get(position));
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /** Pages are made again after the media change. */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
