/* Stand-in for the capture SDK's zipper errors. */
package n8

sealed class ZipException(message: String) : RuntimeException(message) {
    object KycNotValid : ZipException("KYC info not valid")
    object CannotCreateZip : ZipException("Cannot write the zip file")
    object ExceedMaximumSize : ZipException("KYC info over the size limit")
    object NotEnoughSpace : ZipException("Too little free space")
}
