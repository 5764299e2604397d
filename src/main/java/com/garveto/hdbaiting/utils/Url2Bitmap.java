package com.garveto.hdbaiting.utils;

/**
 * The app's name for the SDK's Url2Bitmap (netPicToBmp fetches and decodes a picture; call it off
 * the main thread).
 */
public class Url2Bitmap extends com.garveto.baitingsdk.util.Url2Bitmap {
}
