// Stand-in for the chat library (io.rong; not served at the API this app uses): only the members this app calls.
package io.rong.imkit.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.rong.imageloader.core.ImageLoader;
import io.rong.imageloader.core.assist.FailReason;
import io.rong.imageloader.core.listener.SimpleImageLoadingListener;
import io.rong.imkit.R;
import io.rong.imlib.RongCommonDefine;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;
import io.rong.subscaleview.ImageSource;
import io.rong.subscaleview.SubsamplingScaleImageView;

/**
 * Pages through the pictures of a conversation, starting at the image message given as the
 * "message" extra; older and newer pictures are added when the first or last page is reached.
 */
public class PicturePagerActivity extends FragmentActivity implements View.OnLongClickListener {
    private static final int PAGE = 10;

    protected ViewPager mViewPager;
    protected ImageAdapter mImageAdapter;
    protected ViewPager.OnPageChangeListener mPageChangeListener;
    protected Message mMessage;
    protected ImageMessage mCurrentImageMessage;
    protected Conversation.ConversationType mConversationType;
    protected String mTargetId;
    protected int mCurrentMessageId;

    /** One page: the message and its two pictures. */
    public static class ImageInfo {
        private final Message message;
        private final Uri thumbUri;
        private final Uri largeImageUri;

        public ImageInfo(Message message, Uri thumbUri, Uri largeImageUri) {
            this.message = message;
            this.thumbUri = thumbUri;
            this.largeImageUri = largeImageUri;
        }

        /** The message of this page. */
        public Message getMessageId() {
            return message;
        }

        public Uri getThumbUri() {
            return thumbUri;
        }

        public Uri getLargeImageUri() {
            return largeImageUri;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        mViewPager = new ViewPager(this);
        mViewPager.setId(R.id.rc_view_pager);
        root.addView(mViewPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(root);

        mMessage = getIntent().getParcelableExtra("message");
        mImageAdapter = new ImageAdapter();
        if (mMessage != null && mMessage.getContent() instanceof ImageMessage) {
            mCurrentImageMessage = (ImageMessage) mMessage.getContent();
            mConversationType = mMessage.getConversationType();
            mTargetId = mMessage.getTargetId();
            mCurrentMessageId = mMessage.getMessageId();
            ArrayList<ImageInfo> first = new ArrayList<>();
            first.add(infoOf(mMessage));
            mImageAdapter.addData(first, true);
        }
        mPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Message m = mImageAdapter.getItem(position).getMessageId();
                if (m == null) {
                    return;
                }
                if (position == mImageAdapter.getCount() - 1) {
                    getConversationImageUris(m.getMessageId(), RongCommonDefine.GetMessageDirection.BEHIND);
                } else if (position == 0) {
                    getConversationImageUris(m.getMessageId(), RongCommonDefine.GetMessageDirection.FRONT);
                }
            }
        };
        mViewPager.setOnPageChangeListener(mPageChangeListener);
        mViewPager.setAdapter(mImageAdapter);
        if (mCurrentMessageId > 0) {
            getConversationImageUris(mCurrentMessageId, RongCommonDefine.GetMessageDirection.FRONT);
            getConversationImageUris(mCurrentMessageId, RongCommonDefine.GetMessageDirection.BEHIND);
        }
    }

    private static ImageInfo infoOf(Message m) {
        ImageMessage img = (ImageMessage) m.getContent();
        Uri large = img.getLocalUri() != null ? img.getLocalUri() : img.getRemoteUri();
        return new ImageInfo(m, img.getThumUri(), large);
    }

    /** Adds the pictures older (FRONT) or newer (BEHIND) than that message to the pager. */
    private void getConversationImageUris(int messageId, RongCommonDefine.GetMessageDirection direction) {
        if (mConversationType == null || mTargetId == null) {
            return;
        }
        RongIMClient client = RongIMClient.getInstance();
        List<Message> found = new ArrayList<>();
        if (direction == RongCommonDefine.GetMessageDirection.FRONT) {
            for (Message m : client.getHistoryMessagesNow(mConversationType, mTargetId, messageId, 200)) {
                if (m.getContent() instanceof ImageMessage && found.size() < PAGE) {
                    found.add(m);
                }
            }
            Collections.reverse(found);
        } else {
            for (Message m : client.getNewerMessagesNow(mConversationType, mTargetId, messageId)) {
                if (m.getContent() instanceof ImageMessage && found.size() < PAGE) {
                    found.add(m);
                }
            }
        }
        ArrayList<ImageInfo> infos = new ArrayList<>();
        for (Message m : found) {
            if (!mImageAdapter.isDuplicate(m.getMessageId())) {
                infos.add(infoOf(m));
            }
        }
        if (infos.isEmpty()) {
            return;
        }
        int current = mViewPager.getCurrentItem();
        mImageAdapter.addData(infos, direction == RongCommonDefine.GetMessageDirection.BEHIND);
        if (direction == RongCommonDefine.GetMessageDirection.FRONT) {
            mViewPager.setCurrentItem(current + infos.size(), false);
        }
    }

    /** Hook for a long press on a picture; true when handled. */
    public boolean onPictureLongClick(View v, Uri thumbUri, Uri largeImageUri) {
        return false;
    }

    @Override
    public boolean onLongClick(View v) {
        ImageInfo info = mImageAdapter.getImageInfo(mViewPager.getCurrentItem());
        // If the hook returns false, this stub does nothing more with the long press, whereas the
        // library then offers to save the picture.
        return info != null && onPictureLongClick(v, info.getThumbUri(), info.getLargeImageUri());
    }

    /** The pages. */
    public class ImageAdapter extends PagerAdapter {
        private final ArrayList<ImageInfo> images = new ArrayList<>();

        /** Adds pages after (direction true) or before the present ones. */
        public void addData(ArrayList<ImageInfo> newImages, boolean direction) {
            if (newImages == null || newImages.isEmpty()) {
                return;
            }
            if (direction) {
                images.addAll(newImages);
            } else {
                images.addAll(0, newImages);
            }
            notifyDataSetChanged();
        }

        public ImageInfo getItem(int index) {
            return images.get(index);
        }

        public ImageInfo getImageInfo(int position) {
            return position >= 0 && position < images.size() ? images.get(position) : null;
        }

        public boolean isDuplicate(int messageId) {
            for (ImageInfo info : images) {
                if (info.getMessageId() != null && info.getMessageId().getMessageId() == messageId) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            FrameLayout page = new FrameLayout(container.getContext());
            final SubsamplingScaleImageView photo = new SubsamplingScaleImageView(container.getContext());
            page.addView(photo, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            final ProgressBar progress = new ProgressBar(container.getContext());
            page.addView(progress, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            photo.setOnLongClickListener(PicturePagerActivity.this);
            photo.setOnClickListener(v -> finish());
            Uri large = images.get(position).getLargeImageUri();
            if (large != null) {
                ImageLoader.getInstance().loadImage(large.toString(), new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        progress.setVisibility(View.GONE);
                        if (loadedImage != null) {
                            photo.setImage(ImageSource.bitmap(loadedImage));
                        }
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        progress.setVisibility(View.GONE);
                    }
                });
            } else {
                progress.setVisibility(View.GONE);
            }
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
