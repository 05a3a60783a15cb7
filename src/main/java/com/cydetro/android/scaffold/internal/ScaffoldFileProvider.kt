package com.cydetro.android.scaffold.internal

import androidx.core.content.FileProvider

/**
 * 通用文件提供组件
 */
class ScaffoldFileProvider : FileProvider()
