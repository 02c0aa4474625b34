package com.lanberia.app.common.data

import android.content.Context
import com.google.gson.internal.q_2
import java.io.File

fun Sticker.findFile(context: Context): File = q_2.B(this, context)
