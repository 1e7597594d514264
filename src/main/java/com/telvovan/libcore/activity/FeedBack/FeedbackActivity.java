/*
 * Collects a feedback text, an optional phone or email contact and up to three gallery pictures,
 * then sends them through FeedbackPresenter. Each picked picture is compressed to a cache file
 * kept in imageFiles and shown as a removable thumbnail; on submit those files become multipart
 * parts. Logged-in users send with the stored token, while guests must first grant
 * READ_PHONE_STATE and send with the device phone number and a null token. With pictures, the text
 * goes out only after the presenter reports the upload through onImagesUploaded; without them,
 * submitFeedback is called at once with an empty picture value, and onFeedbackSubmitted closes the
 * screen.
 */
package com.telvovan.libcore.activity.FeedBack;

import android.Manifest;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.telvovan.commonlib.util.AppInitializer;
import com.telvovan.commonlib.util.AppUtils;
import com.telvovan.commonlib.util.DisplayUtils;
import com.telvovan.commonlib.util.Logger;
import com.telvovan.commonlib.util.PathUtils;
import com.telvovan.commonlib.util.ResourceStrings;
import com.telvovan.libcore.R;
import com.telvovan.libcore.base.BaseActivity;
import com.telvovan.libcore.binding.ActivityFeedbackBinding;
import com.telvovan.libcore.config.GlobalData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.functions.Action1;

public class FeedbackActivity extends BaseActivity implements FeedbackContract.FeedbackView {
    /**
     * Set in getContentView; initData and initEvent read its views, so it must be set before
     * either of them runs.
     */
    private ActivityFeedbackBinding binding;
    private FeedbackPresenter presenter;
    /**
     * Compressed cache copies in the order they were picked; addImageThumbnail adds one per
     * thumbnail and that thumbnail's delete button removes it, so this list and imagesLayout stay
     * matched.
     */
    private List<File> imageFiles;
    /**
     * Both are asked for together before the gallery picker opens.
     */
    private final String[] storagePermissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @Override
    protected View getContentView(LinearLayout frameLayout) {

        // attachToRoot is false, so the view is not added to frameLayout here; it is returned for
        // the base class to place.
        binding = DataBindingUtil.inflate(mInflater, R.layout.activity_feedback, frameLayout, false);
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        // The presenter attaches this activity as its view in its constructor, so the presenter's
        // calls can reach back into this class.
        presenter = new FeedbackPresenter(this);
        imageFiles = new ArrayList<>();
        // Send stays disabled until the content has non-blank text; the text watcher in initEvent
        // toggles it.
        binding.button.setEnabled(false);
        binding.button.setTextColor(getResources().getColor(R.color.text_color_ffffff));
    }

    @Override
    protected void emptyClick() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        setTitleName("我要反馈");
        showContentView();
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        //提交
        binding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The 200 limit applies to the trimmed text, so 201 visible characters show the
                // toast and nothing is sent; typing past 200 is not blocked, only counted.
                if (binding.editTextFeedContent.getText().toString().trim().length() > 200) {
                    showToast("问题描述字数超过限制，建议分次提交或联系客服");
                    return;
                }
                // The contact is optional: an empty field passes, but a non-empty value such as
                // "abc" that is neither a phone number nor an email stops the submit.
                if (binding.editTextPhone.getText().toString().trim().length() > 0
                        && !AppUtils.isPhoneNumber(binding.editTextPhone.getText().toString().trim())
                        && !ResourceStrings.isEmail(binding.editTextPhone.getText().toString().trim())) {
                    showToast("请输入正确的手机号或邮箱");
                    return;
                }

                // Final so the permission callback below can still read it after this method has
                // returned.
                final Map<String, RequestBody> images = new HashMap<>();
                for (int i = 0; i < imageFiles.size(); i++) {
                    RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), imageFiles.get(i));
                    // The map key sets the multipart part name and smuggles a filename into the
                    // Content-Disposition header: for "a.jpg" the part header reads
                    // name="uploadImage"; filename="a.jpg". Each picture's compressed copy has a
                    // name of its own, so no two collapse into one entry.
                    images.put("uploadImage\"; filename=\"" + imageFiles.get(i).getName(), requestBody);
                }

                if (GlobalData.isLoggedIn) {
                    if (images.size() > 0) {
                        // Only the pictures go now; the text follows from onImagesUploaded once
                        // the upload reports its result.
                        presenter.uploadImages(images, 3);
                    } else {
                        // With no pictures the picture argument is an empty string and the stored
                        // token identifies the user.
                        presenter.submitFeedback(binding.editTextFeedContent.getText().toString().trim(),
                                "", binding.editTextPhone.getText().toString().trim(), GlobalData.token);

                    }
                } else {
                    // Guests must grant READ_PHONE_STATE because the guest upload sends the device
                    // phone number; if it is refused, nothing is sent and no message appears.
                    AppInitializer.requestPermissions(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean o) {
                            onPermissionResult(o);
                        }

                        public void onPermissionResult(Boolean granted) {
                            if (granted) {
                                if (images.size() > 0) {
                                    presenter.uploadImagesAsGuest(images, 3, AppUtils.getPhoneNumber(mContext));
                                } else {
                                    presenter.submitFeedback(binding.editTextFeedContent.getText().toString().trim(),
                                            "", binding.editTextPhone.getText().toString().trim(), null);
                                }
                            }
                        }
                    }, Manifest.permission.READ_PHONE_STATE);

                }
            }
        });

        //添加图片
        binding.addPicText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppInitializer.requestPermissions(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean o) {
                        onPermissionResult(o);
                    }

                    public void onPermissionResult(Boolean granted) {
                        if (granted) {
                            Intent intent = new Intent(Intent.ACTION_PICK, null);
                            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                            // Request code 100 is the one onActivityResult matches to handle the
                            // picked picture.
                            startActivityForResult(intent, 100);
                        } else {
                            // Refusal shows the app's permission-denied notice naming the photo
                            // album.
                            AppUtils.showPermissionDenied(mContext, "相册");
                        }
                    }
                }, storagePermissions);

            }
        });

        binding.editTextFeedContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the trimmed length, so typing "  hi " shows "2/200".
                binding.inputNumText.setText(binding.editTextFeedContent.getText().toString().trim().length() + "/" + 200);
                // Send is enabled exactly when the trimmed text is non-empty, so whitespace alone
                // keeps it disabled.
                if (binding.editTextFeedContent.getText().toString().trim().length() > 0) {
                    binding.button.setEnabled(true);
                } else {
                    binding.button.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns a result other than RESULT_OK and is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    if (data == null) {
                        return;
                    }
                    // The returned path can be null; addImageThumbnail then tells the user and
                    // adds no image.
                    String path = PathUtils.getPath(mContext, data.getData());

                    try {
                        addImageThumbnail(path);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The add control disappears at three thumbnails; each thumbnail's delete
                    // button makes it visible again.
                    if (binding.imagesLayout.getChildCount() >= 3) {
                        binding.addPicText.setVisibility(View.GONE);
                    }

                    break;
            }
        }
    }

    /**
     * 添加显示选择图片（图片压缩后存入缓存，原文件不变）
     *
     * @param imagePath 图片的路径
     */
    private void addImageThumbnail(String imagePath) {

        // The picked file is decoded and written as JPEG at quality 30 to a new file in the app's
        // cache, which is what gets uploaded; the user's own gallery file is left as it is.
        File file = null;
        FileOutputStream fout = null;
        try {
            file = new File(imagePath);
            // The full picture is decoded into memory; this same bitmap is both compressed to the
            // cache file and shown in the thumbnail.
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            // createTempFile gives each copy a unique name in the cache directory, which the
            // multipart keys rely on.
            file = File.createTempFile("feedback", ".jpg", getCacheDir());
            fout = new FileOutputStream(file);
            // If decodeFile returned null, this throws, the catch tells the user, and nothing is
            // added to imageFiles or the layout.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 30, fout);
            fout.flush();
            fout.close();
            // The file joins imageFiles only after it has been fully written and closed, so a
            // failed write leaves the list unchanged.
            imageFiles.add(file);

            final RelativeLayout thumbnail = new RelativeLayout(mContext);
            // Each thumbnail is an 80dp square with a 10dp gap to the next one.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DisplayUtils.dp2px(mContext, 80), DisplayUtils.dp2px(mContext, 80));
            layoutParams.rightMargin = DisplayUtils.dp2px(mContext, 10);
            thumbnail.setLayoutParams(layoutParams);

            ImageView imageView = new ImageView(mContext);
            RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            // The image is inset 10dp from the right and top so the delete icon, pinned to the
            // top-right corner, sits over the image's corner.
            imageParams.rightMargin = DisplayUtils.dp2px(mContext, 10);
            imageParams.topMargin = DisplayUtils.dp2px(mContext, 10);
            imageView.setLayoutParams(imageParams);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageBitmap(bitmap);

            ImageView imageViewDelete = new ImageView(mContext);
            RelativeLayout.LayoutParams deleteParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            deleteParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            deleteParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            imageViewDelete.setLayoutParams(deleteParams);
            imageViewDelete.setImageResource(R.drawable.guanbi);
            // Captured so the delete listener removes exactly this picture's file from imageFiles.
            final File finalFile = file;
            imageViewDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    binding.imagesLayout.removeView(thumbnail);
                    imageFiles.remove(finalFile);
                    binding.addPicText.setVisibility(View.VISIBLE);
                }
            });

            thumbnail.addView(imageView);
            thumbnail.addView(imageViewDelete);
            binding.imagesLayout.addView(thumbnail);

        } catch (Exception e) {
            Logger.logError(e);
            showToast("图片无法读取，请选择其他图片");
        } finally {
            // On success the stream was already closed above; this covers an exception thrown
            // after the stream was opened.
            if (fout != null) {
                try {
                    fout.flush();
                    fout.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onImagesUploaded(String imagePath) {
        // The token follows login state: the stored token for users, null for guests; imagePath is
        // the upload's result string, sent as the picture value.
        if (GlobalData.isLoggedIn) {
            presenter.submitFeedback(binding.editTextFeedContent.getText().toString().trim(), imagePath,
                    binding.editTextPhone.getText().toString().trim(), GlobalData.token);
        } else {
            presenter.submitFeedback(binding.editTextFeedContent.getText().toString().trim(), imagePath,
                    binding.editTextPhone.getText().toString().trim(), null);
        }
    }

    @Override
    public void onFeedbackSubmitted(String result) {
        // The presenter has already shown the success toast before calling this, so closing the
        // screen ends the flow.
        finish();
    }

}
