// Stand-in for the preview library (com.previewlibrary): one picture to preview, by its address.
package com.previewlibrary.enitity;

public interface IThumbViewInfo {
    String getUrl();
}
