package com.telvenor.android.presentation.utility

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * The vertical list layout the screens give their RecyclerViews.
 */
class CustomLinearLayoutManager(context: Context?) : LinearLayoutManager(context)
