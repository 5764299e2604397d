package com.garveto.hdbaiting.download;

/**
 * The SDK's AESKeyModel (AES key and file encryption of downloads) under the download package.
 */
public class AESKeyModel extends com.garveto.baitingsdk.download.encrypt.AESKeyModel {
}
