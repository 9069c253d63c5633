/*
 * Parses and reformats date text with Joda-Time patterns, printing the stack trace and falling
 * back to a default instead of throwing when a pattern or text fails.
 */
package com.telvenor.android.presentation.utility

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

class DateUtils {
    companion object {
        // Falls back to the current time when the text cannot be parsed.
        fun parseDate(text: String, inputFormat: String): DateTime {
            // Set before the try, so the current time is kept if forPattern or parseDateTime
            // throws.
            var dateTime = DateTime()
            try {
                val formatter = DateTimeFormat.forPattern(inputFormat)
                dateTime = formatter.parseDateTime(text)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return dateTime
        }
        // Returns the original text unchanged when it cannot be parsed.
        fun reformatDate(text: String, inputFormat: String, outputFormat: String): String {
            // Starts as the input, so a bad input pattern, unparseable text or bad output pattern
            // all leave it unchanged.
            var outputText = text
            try {
                val inputformatter = DateTimeFormat.forPattern(inputFormat)
                val datetime = inputformatter.parseDateTime(text)
                val outputFormatter = DateTimeFormat.forPattern(outputFormat)
                outputText = outputFormatter.print(datetime)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return outputText
        }
    }

}
