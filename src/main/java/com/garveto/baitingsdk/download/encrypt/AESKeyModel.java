/*
 * Encrypts or decrypts whole files with AES: set srcFile and destionFile first, then call
 * encryptionFile or descryptionFile with the same key. Decryption takes the first 16 bytes as the
 * IV and streams the rest through the cipher. Both create the destination's parent folders and
 * close every stream they open.
 */
package com.garveto.baitingsdk.download.encrypt;

import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

/**
 * Encrypts srcFile into destionFile, or decrypts it, with AES (CBC, PKCS5 padding). The encrypted
 * file starts with its random IV.
 */
public class AESKeyModel {

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    /**
     * AES's block size; in CBC mode the IV must be exactly this long.
     */
    private static final int IV_LENGTH = 16;

    private String srcFile;
    private String destionFile;

    public void setSrcFile(String srcFile) {
        this.srcFile = srcFile;
    }

    public void setDestionFile(String destionFile) {
        this.destionFile = destionFile;
    }

    /**
     * A new random 128-bit key.
     */
    public byte[] initSecretKey() throws Exception {
        // The raw 16 bytes must be wrapped as a SecretKey before the file methods can take them.
        KeyGenerator generator = KeyGenerator.getInstance("AES");
        generator.init(128);
        return generator.generateKey().getEncoded();
    }

    public void encryptionFile(SecretKey key) throws Exception {
        byte[] iv = new byte[IV_LENGTH];
        // A new IV on each call, so the same file under the same key gives different ciphertext.
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
        InputStream in = new FileInputStream(srcFile);
        try {
            OutputStream out = new FileOutputStream(createParent(destionFile));
            try {
                // The IV is written in the clear before the cipher stream wraps out, so it forms
                // the first 16 bytes of the file.
                out.write(iv);
                copy(in, new CipherOutputStream(out, cipher));
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }

    public void descryptionFile(SecretKey key) throws Exception {
        InputStream in = new FileInputStream(srcFile);
        try {
            byte[] iv = new byte[IV_LENGTH];
            int read = 0;
            // One read may return fewer bytes, so it loops until all 16 are in; a file shorter
            // than that ends in EOFException.
            while (read < IV_LENGTH) {
                int n = in.read(iv, read, IV_LENGTH - read);
                if (n < 0) {
                    throw new EOFException(srcFile);
                }
                read += n;
            }
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(iv));
            OutputStream out = new FileOutputStream(createParent(destionFile));
            try {
                // The cipher stream begins right after the IV, since those bytes have already been
                // read from in.
                copy(new CipherInputStream(in, cipher), out);
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }

    private static File createParent(String path) {
        File file = new File(path);
        File parent = file.getParentFile();
        // Creates missing parent folders; if that fails, opening the output stream throws.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        return file;
    }

    /**
     * Copies and closes out, which for a cipher stream writes the last block.
     */
    private static void copy(InputStream in, OutputStream out) throws Exception {
        try {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } finally {
            out.close();
        }
    }
}
