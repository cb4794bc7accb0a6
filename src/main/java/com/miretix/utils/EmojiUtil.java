/*
 * Turns text tokens into inline images inside styled text. Images come either from the app's
 * assets or from its generated R$drawable class, found by reflection on the package name. Each
 * image is scaled and wrapped in an ImageSpan covering the token's characters. The createEmoji
 * variants build one span over a whole tag. The parse methods scan content with a regex and hand
 * off to recursive deal helpers, which set one span per call and recurse past it. Failures are
 * logged, and the result falls back to unstyled text.
 */
package com.miretix.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmojiUtil {

    /**
     * Treats tag as a case-insensitive regex and keeps each R$drawable field name in which it
     * finds a match anywhere, so "smile" matches "ic_smile_big". On any failure, such as a bad
     * regex or a missing class, it returns the names gathered so far, possibly none.
     */
    public static List<String> getEmojiByDrawable(Context context, String tag){
        List<String> emojiNames = new ArrayList<>();
        try {
            Pattern p = Pattern.compile(tag, Pattern.CASE_INSENSITIVE);
            Class clazz = Class.forName(context.getPackageName()+".R$drawable");
            Field[] fields=  clazz.getFields();
            Matcher m;
            for(Field field : fields)
            {
                m = p.matcher(field.getName());
                if(m.find())
                    emojiNames.add(field.getName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return emojiNames;
    }

    /**
     * 创建Emoji
     */
    public static SpannableString createEmoji(Context context, Bitmap bitmap, String tag){
        SpannableString ssString = null;
        try {
            float f_x = 1.0f, f_y = 1.0f;
            // This size rule is shared with the deal helpers: widths under 48 px are doubled, 48
            // to 63 px are scaled by 1.5, and 64 px and up are kept, so 40→80, 56→84 and 64→64.
            if(bitmap.getWidth() < 48)
                f_x = f_y = 2.0f;
            else
                f_x = f_y = 1.0f;
            if(bitmap.getWidth()>=48 && bitmap.getWidth()<64){
                f_x = f_y = 1.5f;
            }
            Matrix matrix = new Matrix();
            matrix.postScale(f_x, f_y);
            // Builds a scaled copy of the bitmap, with filtering on to smooth the resize.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            ImageSpan imageSpan = new ImageSpan(context, bitmap);
            // The span covers every character of the tag, so the whole tag is drawn as the image.
            ssString = new SpannableString(tag);
            ssString.setSpan(imageSpan, 0, tag.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            // A failure, such as a null bitmap, yields the tag as plain text.
            ssString = new SpannableString(tag);
            e.printStackTrace();
        }
        return ssString;
    }

    /**
     * 创建Emoji
     */
    public static SpannableString createEmojiByWidth(Context context, Bitmap bitmap, String tag, int width){
        SpannableString ssString = null;
        try {
            float f_x = 1.0f;
            // Uniform factor taken from the target width, so the aspect ratio is kept: a width of
            // 32 on a 64x48 bitmap gives 0.5 and a 32x24 image.
            f_x = (width*1.0f)/bitmap.getWidth();
            Matrix matrix = new Matrix();
            matrix.postScale(f_x, f_x);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            ImageSpan imageSpan = new ImageSpan(context, bitmap);
            ssString = new SpannableString(tag);
            ssString.setSpan(imageSpan, 0, tag.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            ssString = new SpannableString(tag);
            e.printStackTrace();
        }
        return ssString;
    }

    /**
     * 创建Emoji
     */
    public static SpannableString createEmojiByHeight(Context context, Bitmap bitmap, String tag, int height){
        SpannableString ssString = null;
        try {
            float f_x = 1.0f;
            // Uniform factor taken from the target height: a height of 20 on a 40x30 bitmap gives
            // 0.5 and a 20x15 image.
            f_x = (height*1.0f)/bitmap.getHeight();
            Matrix matrix = new Matrix();
            matrix.postScale(f_x, f_x);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            ImageSpan imageSpan = new ImageSpan(context, bitmap);
            ssString = new SpannableString(tag);
            ssString.setSpan(imageSpan, 0, tag.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            ssString = new SpannableString(tag);
            e.printStackTrace();
        }
        return ssString;
    }


    /**
     * 创建Emoji
     */
    public static SpannableString createEmojiByDrawable(Context context, String filePath, String tag) {
        SpannableString ssString = null;
        try {
            // filePath must name a field of R$drawable; that static field's value, parsed as an
            // int, is the resource id.
            Class clazz = Class.forName(context.getPackageName()+".R$drawable");
            Field field = clazz.getDeclaredField(filePath);
            int resId = Integer.parseInt(field.get(null).toString());
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
            ssString =  createEmoji(context, bitmap, tag);
        } catch (Exception e) {
            // Unlike the other create methods, this fallback shows filePath rather than tag.
            ssString = new SpannableString(filePath);
            e.printStackTrace();
        }
        return ssString;
    }


    /**
     * 解析出表情字段
     * @param context
     * @param content 原文
     * @param path 表情对应的资源地址
     * @param emojiTags 表情资源
     * @return
     */
    public static SpannableString parseEmojiByDrawable(Context context, String regex, String content, List<String> path, List<String> emojiTags){
        // The caller supplies the regex, and the whole matched text is compared against emojiTags.
        SpannableString ssString = new SpannableString(content);
        Pattern pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
        try {
            dealEmojiByDrawable(context, ssString, pattern, 0, path, emojiTags);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ssString;
    }

    /**
     * Sets at most one span per call: the first match starting at or after curMatchIndex whose
     * text is in emojiTags. It then recurses from just past that match, so each call rescans from
     * the start but ignores earlier matches. Matches not found in emojiTags are skipped. setSpan
     * leaves the characters unchanged, so match offsets stay valid across calls.
     */
    private static void dealEmojiByDrawable(Context context, SpannableString ssContent, Pattern pattern, int curMatchIndex, List<String> path, List<String> emojiTags){
        Matcher matcher = pattern.matcher(ssContent);
        String s;
        while(matcher.find()){
            s = matcher.group();
            if(matcher.start() >= curMatchIndex && emojiTags.contains(s)) {
                // path and emojiTags are parallel lists joined by index, and the search is bounded
                // by path.size(). A tag sitting beyond path's length gets no span and ends the
                // whole scan.
                for(int i=0; i<path.size(); i++){
                    if(TextUtils.equals(s, emojiTags.get(i))) {
                        try {
                            Class clazz = Class.forName(context.getPackageName()+".R$drawable");
                            Field field = clazz.getDeclaredField(path.get(i));
                            int resId = Integer.parseInt(field.get(null).toString());
                            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
                            float f_x = 1.0f, f_y = 1.0f;
                            if (bitmap.getWidth() < 48)
                                f_x = f_y = 2.0f;
                            else
                                f_x = f_y = 1.0f;
                            if (bitmap.getWidth() >= 48 && bitmap.getWidth() < 64)
                                f_x = f_y = 1.5f;
                            Matrix matrix = new Matrix();
                            matrix.postScale(f_x, f_y);
                            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                            ImageSpan imageSpan = new ImageSpan(context, bitmap);
                            // Computed end offset, the same as the match's end.
                            int subIndex = matcher.start() + s.length();
                            ssContent.setSpan(imageSpan, matcher.start(), subIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            // Recurses only while text remains after this match.
                            if (subIndex < ssContent.length()) {
                                dealEmojiByDrawable(context, ssContent, pattern, subIndex, path, emojiTags);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The recursive call has already handled the rest of the text, so this
                        // loop stops here instead of revisiting later matches.
                        return;
                    }
                }
                return;
            }
        }


    }

    /**
     * 创建Emoji
     */
    public static SpannableString createEmoji(Context context, String filePath, String tag) {
        SpannableString ssString;
        try {
            // filePath is relative to the app's assets folder.
            InputStream inputStream = context.getAssets().open(filePath);
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            ssString =  createEmoji(context, bitmap, tag);
        } catch (Exception e) {
            ssString = new SpannableString(tag);
            e.printStackTrace();
        }
        return ssString;
    }

    /**
     * 解析出表情字段
     * @param context
     * @param content 原文
     * @param path 表情对应的资源地址
     * @param emojiTags 表情资源
     * @return
     */
    public static SpannableString parseEmoji(Context context, String content, List<String> path, List<String> emojiTags){
        SpannableString ssString = new SpannableString(content);
        // The lazy pattern matches the shortest bracketed token, so "hi[smile][cry]" yields
        // "[smile]" and then "[cry]". group() includes the brackets, so emojiTags entries must
        // include them too.
        Pattern pattern = Pattern.compile("\\[(.+?)\\]", Pattern.CASE_INSENSITIVE);
        try {
            dealEmoji(context, ssString, pattern, 0, path, emojiTags);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ssString;
    }

    /**
     * Works like dealEmojiByDrawable, but loads each image from assets through path. Only
     * IOException is caught here. Other failures, such as a null bitmap, propagate to parseEmoji,
     * which returns the spans already set.
     */
    private static void dealEmoji(Context context, SpannableString ssContent, Pattern pattern, int curMatchIndex, List<String> path, List<String> emojiTags){
        Matcher matcher = pattern.matcher(ssContent);
        String s;
        while(matcher.find()){
            s = matcher.group();
            if(matcher.start() >= curMatchIndex && emojiTags.contains(s)) {
                for(int i=0; i<path.size(); i++){
                    if(TextUtils.equals(s, emojiTags.get(i))) {
                        try {
                            InputStream inputStream = context.getAssets().open(path.get(i));
                            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);

                            float f_x = 1.0f, f_y = 1.0f;
                            if (bitmap.getWidth() < 48)
                                f_x = f_y = 2.0f;
                            else
                                f_x = f_y = 1.0f;
                            if (bitmap.getWidth() >= 48 && bitmap.getWidth() < 64)
                                f_x = f_y = 1.5f;
                            Matrix matrix = new Matrix();
                            matrix.postScale(f_x, f_y);
                            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                            ImageSpan imageSpan = new ImageSpan(context, bitmap);
                            // Marks the span end so the recursive call resumes right after this
                            // token.
                            int subIndex = matcher.start() + s.length();
                            ssContent.setSpan(imageSpan, matcher.start(), subIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            if (subIndex < ssContent.length()) {
                                dealEmoji(context, ssContent, pattern, subIndex, path, emojiTags);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        return;
                    }
                }
                return;
            }
        }


    }

}
