// Stand-in for the shortened name fields.UnknownFields: okio's ByteString, the raw bytes a Wire
// message carries (a downloaded file's content in LabelledCode).
package fields

typealias UnknownFields = okio.ByteString
