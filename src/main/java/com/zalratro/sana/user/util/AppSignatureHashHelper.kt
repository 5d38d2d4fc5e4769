/*
 * Context wrapper that adds nothing to the Context it wraps.
 */
package com.zalratro.sana.user.util

import android.content.Context
import android.content.ContextWrapper

class AppSignatureHashHelper (context: Context) : ContextWrapper(context)
