package com.fendabex.comlib.down;

/**
 * Encrypts and decrypts a file with an AES key: the SDK's download.encrypt.AESKeyModel.
 */
public class AESKeyModel extends com.garveto.baitingsdk.download.encrypt.AESKeyModel {
}
