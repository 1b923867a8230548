/*
 * Declares the callback that receives an HTTP result with its request URL.
 */
package com.prirenor.legaldesk.async.callback;

import com.prirenor.legaldesk.vo.HttpResponseVO;

public interface AsyncCallBackInterface
{
	public void asyncCallBackFunction(HttpResponseVO result,String apiUrl);

}
