package com.fendabex.comlib.down;

/**
 * Keys as hex text (toHex, toByte): the SDK's download.encrypt.AESEncryptor.
 */
public class AESEncryptor extends com.garveto.baitingsdk.download.encrypt.AESEncryptor {
}
