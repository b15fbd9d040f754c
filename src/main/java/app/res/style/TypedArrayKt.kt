package app.res.style

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet

/**
 * Executes the given block and recycle()s the current TypedArray afterwards.
 */
fun TypedArray.useTypedArray(block: (TypedArray) -> Unit) {
	try {
		block(this)
	}
	finally {
		// Runs even when block throws, so the array is returned for reuse on every path; the array
		// must not be read after this call.
		recycle()
	}
}

/**
 * Context extension for obtainStyledAttributes()
 * will return a newly typed array which must be recycled, but with the given block you can omit it.
 *
 * @param set  set to Obtain styled attributes from
 * @param styleArray The desired attributes, see Context.obtainStyledAttributes
 * @param block the block to execute after obtaining styled attributes
 */
fun Context.withStyledAttributes(set: AttributeSet?, styleArray: IntArray, block: (TypedArray) -> Unit) {
	// Zero default style attribute and resource mean only the attribute set and the theme supply
	// values.
	obtainStyledAttributes(set, styleArray, 0, 0).useTypedArray(block)
}

/**
 * Runs the block on the attributes obtained for the styleable, then recycles them.
 */
fun Context.getStyledAttributes(attrs: AttributeSet?, styleable: IntArray, block: TypedArray.() -> Unit) {
	obtainStyledAttributes(attrs, styleable, 0, 0).useTypedArray(block)
}

@JvmName("getStyledAttributesFor")
fun getStyledAttributes(context: Context, attrs: AttributeSet?, styleable: IntArray, block: TypedArray.() -> Unit) {
	context.getStyledAttributes(attrs, styleable, block)
}
