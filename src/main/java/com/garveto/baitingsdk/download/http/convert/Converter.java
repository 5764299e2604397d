/*
 * Turns an OkHttp Response into the caller's target type and may throw on failure.
 */
package com.garveto.baitingsdk.download.http.convert;

import okhttp3.Response;

/**
 * Description:Response转应用真正其他数据类型接口
 */

public interface Converter<T> {
    T convertSuccess(Response response) throws Exception;
}
