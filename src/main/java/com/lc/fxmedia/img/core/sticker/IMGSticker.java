package com.lc.fxmedia.img.core.sticker;

/**
 * A sticker view placed over the picture in the image editor.
 */
public interface IMGSticker extends IMGStickerPortrait {
}
