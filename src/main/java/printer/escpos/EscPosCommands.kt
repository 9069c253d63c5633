package printer.escpos

class EscPosCommands {
    companion object {
        // Print sections
        fun centerAlignment(): ByteArray {
            // ESC a 1 centers every following line until another justification command is sent.
            return byteArrayOf(0x1B, 0x61, 0x01); // Select justification: center
        }

        // Size format

        fun doubleHeightMode(): ByteArray {
            return byteArrayOf(0x1B, 0x21, 0x10)    // Double Height
        }

        /**
         * ESC ! 0 clears all print mode bits, so it also cancels double height and any other mode
         * set by ESC !.
         */
        fun normalMode(): ByteArray {
            return byteArrayOf(0x1B, 0x21, 0x00)    // Normal
        }

        // What each receipt section starts with, and the styles of its header and body
        fun prefix(): ByteArray = centerAlignment()

        fun header(): ByteArray = doubleHeightMode()

        fun body(): ByteArray = normalMode()

    }
}
