/*
 * Loads images from content URIs into bitmaps, shrinks large ones and rotates them upright using
 * their EXIF orientation; it also converts bitmaps to and from Base64 JPEG and creates camera
 * capture files. getBitmap reads the rotation first, then getSafeBitmap decodes only the bounds,
 * then decodes with a sample size and resizes before correctOrientation rotates the result.
 * createImageFile, also called by getImageUri, stores the file in cameraPicture, so one of them
 * must run before getCameraPictureFile. Stream, decode and rotation work runs on the IO or Default
 * dispatcher.
 */
package app.bitmap

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Environment
import android.util.Base64
import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InputStream

class BitmapUtils(val context: Context) {
    
    private companion object
    
    private lateinit var cameraPicture: File
    
    /**
     * Returns the largest power of two that keeps both half-dimensions at or above 1600 by 1200;
     * e.g. 4000x3000 has halves 2000 and 1500, which pass at 1, so it returns 2, while 1000 fails
     * at 2.
     */
    private fun calculateInSampleSize(options: BitmapFactory.Options): Int {
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1
    
        // Images within both limits keep a sample size of 1.
        if (height > 1600 || width > 1200) {
    
            val halfHeight: Int = height / 2
            val halfWidth: Int = width / 2
    
            while (halfHeight / inSampleSize >= 1600 && halfWidth / inSampleSize >= 1200) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
}

    /**
     * Builds a new filtered bitmap rotated by the given degrees; the matrix rotation swaps width
     * and height for 90 and 270.
     */
    private suspend fun correctOrientation(original: Bitmap, rotation: Float): Bitmap {
        return withContext(Dispatchers.IO) {
            val matrix = Matrix()
            matrix.preRotate(rotation)
            Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(), matrix, true)
        }
    }

    suspend fun base64ToBitmap(base64Img: String): Bitmap {
       return withContext(Dispatchers.Default){
           val decoded = Base64.decode(base64Img,Base64.NO_WRAP)
           BitmapFactory.decodeByteArray(decoded, 0, decoded.size)
       }
    }

    /**
     * Uses quality 100 and NO_WRAP, so the string has no line breaks and matches the flag that
     * base64ToBitmap decodes with.
     */
    suspend fun bitmapToJpgBase64(bitmap: Bitmap): String {
       return withContext(Dispatchers.IO) {
           ByteArrayOutputStream().use { baos ->
               bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
               Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP)
           }
       }
    }

    /**
     * Each call creates a new file and replaces cameraPicture. createTempFile adds its own
     * characters between the prefix and ".jpg". If storageDir is null, it falls back to the system
     * temp directory.
     */
    fun createImageFile(): File {
       val timeStamp = System.currentTimeMillis()
       val imageFileName = "JPEG_" + timeStamp + "_"
       val storageDir:File? = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
       val image = File.createTempFile(imageFileName, ".jpg", storageDir)
       cameraPicture = image
       return image
    }

    fun getImageUri(): Uri {
        // getUriForFile throws IllegalArgumentException when no FileProvider with this authority
        // covers the file's path.
        val authority = "${context.packageName}.fileprovider"
        val imagePath = createImageFile()
        return FileProvider.getUriForFile(context, authority, imagePath)
    }

    suspend fun getBitmap(uri: Uri): Bitmap? {
        val rotation = getImageRotation(uri)
        return getSafeBitmap(uri)?.let { bitmap ->
            correctOrientation(bitmap, rotation)
        }
    }

    fun getCameraPictureFile(): File {
        if (!::cameraPicture.isInitialized) {
            throw IllegalStateException("File not created: call createImageFile() before accessing cameraPictureFile")
        }
        return cameraPicture
    }


    /**
     * Returns 0 when the stream cannot be opened or when the tag is missing, normal, flipped or
     * transposed.
     */
    private suspend fun getImageRotation(uri: Uri): Float {
        return withContext(Dispatchers.IO) {
            val inputStream: InputStream? = context.contentResolver.openInputStream(uri)
            inputStream?.use {
                when (ExifInterface(it).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL
                )) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> 90f
                    ExifInterface.ORIENTATION_ROTATE_180 -> 180f
                    ExifInterface.ORIENTATION_ROTATE_270 -> 270f
                    else -> 0f
                }
            } ?: 0f
        }
    }

    private suspend fun getSafeBitmap(uri: Uri): Bitmap? {
        val options = BitmapFactory.Options()
        // With this flag, decoding returns no bitmap and only fills outWidth and outHeight.
        options.inJustDecodeBounds = true
        
        val resolver: ContentResolver = context.contentResolver
        // Only reads the image bounds into options
        uriToBitmap(uri, options)
        
        if (options.outHeight > 1600 || options.outWidth > 1200) {
            options.inSampleSize = calculateInSampleSize(options)
            options.inJustDecodeBounds = false
            uriToBitmap(uri, options)
            val bitmap = uriToBitmap(uri, options)
            return bitmap?.let { notnull ->
                val nullOut = resizeBitmap(notnull)
                // The decoded bitmap is recycled only when resizing returned a different object,
                // so the returned bitmap is never recycled.
                if (nullOut !== notnull) notnull.recycle()
                nullOut
            }
        } else {
            // Images within the limits are decoded at full size with default options.
            return uriToBitmap(uri)
        }
    }

    private suspend fun resizeBitmap(srcBitmap: Bitmap): Bitmap {
        return withContext(Dispatchers.Default, BitmapResizer(srcBitmap))
    }

    /**
     * A null options value decodes with BitmapFactory defaults.
     */
    private suspend fun uriToBitmap(uri: Uri, options: BitmapFactory.Options? = null): Bitmap? {
        return withContext(Dispatchers.IO) {
            context.contentResolver.openInputStream(uri).use { inputStream ->
                BitmapFactory.decodeStream(inputStream, null, options)
            }
        }
    }
    
}
