/*
 * Encrypts strings as request fields: encrypt turns UTF-8 text into Base64 AES ciphertext, and
 * decrypt reverses it, both with AES/ECB/PKCS5Padding. Each method first forces the key string to
 * exactly 16 characters, which for single-byte characters gives a 128-bit key. A null key, or any
 * exception during the work, makes them return null.
 */
package com.dordevio.android.lib.util;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesUtils {
    public static final String MODE_PKCS5 = "AES/ECB/PKCS5Padding";
    //加密
    public static String encrypt(String content, String key) {
        if(key==null){
            return null;
        }
        try {
            // Short keys are padded with the character '0' and long ones keep their last 16
            // characters. Example: a 10-character key gets 16 - 10 % 16 = 6 zeros, and a
            // 20-character key becomes substring(4).
            if(key.length()<16){
                int num = 16 - key.length() % 16;
                StringBuffer sb = new StringBuffer(key);
                for(int i=0;i<num;i++){
                    sb.append(0);
                }
                key = sb.toString();
            }else if(key.length()>16){
                key = key.substring(key.length()-16);
            }
            //加密必须使用utf-8.即使手机语言变化了，也用utf-8
            byte[] raw = key.getBytes("utf-8"); // 获得密码的字节数组
            SecretKeySpec keySpec = new SecretKeySpec(raw, "AES");
            Cipher cipher = Cipher.getInstance(MODE_PKCS5);// "算法/模式/补码方式"
            cipher.init(Cipher.ENCRYPT_MODE, keySpec);// 使用加密模式初始化 密钥
            byte[] byte_encode = cipher.doFinal(content.getBytes("utf-8"));
            // Base64.DEFAULT wraps long output with line breaks and ends it with a newline, so the
            // result can contain '\n'.
            return new String(Base64.encode(byte_encode, Base64.DEFAULT));
        }catch (Exception e){}
        return null;

    }
    //解密
    public static String decrypt(String content, String key) {
        if(key==null){
            return null;
        }
        try {
            if(key.length()<16){
                int num = 16 - key.length() % 16;
                StringBuffer sb = new StringBuffer(key);
                for(int i=0;i<num;i++){
                    sb.append(0);
                }
                key = sb.toString();
            }else if(key.length()>16){
                key = key.substring(key.length()-16);
            }
            byte[] key_byte = key.getBytes("utf-8"); // 获得密码的字节数组
            SecretKeySpec keySpec = new SecretKeySpec(key_byte, "AES"); // 根据密码生成一个密钥
            Cipher cipher = Cipher.getInstance(MODE_PKCS5);
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            // Base64 decoding with DEFAULT accepts the line breaks that encrypt writes, so
            // encrypt's output can be passed straight in with the same key.
            byte[] content_byte = Base64.decode(content.getBytes(), Base64.DEFAULT);
            byte[] byte_decode = cipher.doFinal(content_byte);
            return new String(byte_decode, "utf-8");
        }catch (Exception e){}
        return null;
    }
}
