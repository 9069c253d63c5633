/*
 * An AppGlideModule subclass with no overrides, registering Glide's generated app module.
 */
package com.telvenor.android.presentation.core

import com.bumptech.glide.module.AppGlideModule

class MyGlideModule : AppGlideModule()
