// Stand-in for the QQ open SDK's UiError: an error reported to an IUiListener. The stand-in SDK
// reports no errors, so none is ever made.
package com.tencent.tauth;

public class UiError {
}
