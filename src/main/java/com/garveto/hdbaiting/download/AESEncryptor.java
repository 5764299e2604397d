package com.garveto.hdbaiting.download;

/**
 * The SDK's AESEncryptor (hex text of key bytes and back) under the download package.
 */
public class AESEncryptor extends com.garveto.baitingsdk.download.encrypt.AESEncryptor {
}
