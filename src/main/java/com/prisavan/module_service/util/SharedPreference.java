/*
 * Stores Java-serialized objects as Base64 strings in a named SharedPreferences file and reads
 * them back. Because the class is abstract, callers need a subclass. Call init, or both setters,
 * before getObject or saveObject, because both read context and storeName. Values are stored only
 * under the key passed in, so a key holds a single object, and saving again overwrites it.
 */
package com.prisavan.module_service.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 
 * 用于储存和获取Object对象。 1.需要储存的对象务必实现Serializable 2.使用者必须创建本类的实体类
 *
 */
public abstract class SharedPreference {
	/**
	 * Name of the preferences file; different names keep separate key spaces.
	 */
	private String storeName;
	private Context context;

	public void init(Context context, String storeName) {
		this.storeName = storeName;
		this.context = context;
	}

	public String getStoreName() {
		return storeName;
	}

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

	public Context getContext() {
		return context;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	/**
	 * A missing or empty value gives null. Otherwise the Base64 text is decoded and deserialized;
	 * any failure, such as a changed class, is printed and also gives null. Callers must cast the
	 * result.
	 */
	public Object getObject(String key) {
		SharedPreferences mySharedPreferences = context.getSharedPreferences(getStoreName(), Activity.MODE_PRIVATE);
		String personBase64 = mySharedPreferences.getString(key, null);
		if (TextUtils.isEmpty(personBase64)) {
			return null;
		}
		// 读取字节
		byte[] base64 = Base64.decode(personBase64.getBytes(), Base64.DEFAULT);
		Object object = null;
		// 封装到字节流
		ByteArrayInputStream bais = new ByteArrayInputStream(base64);
		try {
			// 再次封装
			ObjectInputStream bis = new ObjectInputStream(bais);
			// 读取对象
			object = bis.readObject();
			bis.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return object;
	}

	/**
	 * The object and every field it reaches must be Serializable; otherwise
	 * NotSerializableException is caught and printed, and the key keeps its old value.
	 */
	public void saveObject(Object object, String key) {
		SharedPreferences mySharedPreferences = context.getSharedPreferences(getStoreName(), Activity.MODE_PRIVATE);
		// 创建字节输出流
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try {
			// 创建对象输出流，并封装字节流
			ObjectOutputStream oos = new ObjectOutputStream(baos);
			// 将对象写入字节流
			oos.writeObject(object);
			// 将字节流编码成base64的字符窜
			String objectBase64 = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
			SharedPreferences.Editor editor = mySharedPreferences.edit();
			// commit writes to disk synchronously on the calling thread, and its boolean result is
			// ignored.
			editor.putString(key, objectBase64).commit();
			oos.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
