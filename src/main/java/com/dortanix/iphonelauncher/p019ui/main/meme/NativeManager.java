package com.dortanix.iphonelauncher.p019ui.main.meme;

import androidx.annotation.Keep;

// Lớp xử lý ngôn ngữ C++
@Keep
public class NativeManager
{
    // NDK
    public static native String getText(String s);
}
