package com.cydetro.android.scaffold.internal

import com.cydetro.android.scaffold.helper.ISharedPreferences
import com.cydetro.android.scaffold.helper.SPHelper

/**
 * 脚手架内置数据操作组件
 */
object ScaffoldSPHelper : ISharedPreferences by SPHelper("yg_sphelper_scaffold")
