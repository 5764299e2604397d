/*
 * Empty subclass of the AndroidX FileProvider; all content URI handling is inherited.
 */
package com.garveto.hdbaiting.widget;

import androidx.core.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
