/*
 * Stand-in for KJFrame's AnnotateUtil, written from this app's callers: fills the @BindView fields
 * declared by the object's class and its superclasses with the views of the given root.
 */
package org.kymjs.kjframe.ui;

import android.view.View;

import java.lang.reflect.Field;

public class AnnotateUtil {
	public static void initBindView(Object target, View root) {
		for (Class<?> cls = target.getClass(); cls != null; cls = cls.getSuperclass()) {
			bind(target, root, cls);
		}
	}

	private static void bind(Object target, View root, Class<?> cls) {
		for (Field field : cls.getDeclaredFields()) {
			BindView bind = field.getAnnotation(BindView.class);
			if (bind == null) {
				continue;
			}
			View view = root.findViewById(bind.id());
			try {
				field.setAccessible(true);
				field.set(target, view);
				if (bind.click() && view != null) {
					view.setOnClickListener((View.OnClickListener) target);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
