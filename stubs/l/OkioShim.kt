// Stand-in for the shortened names of okio: f_2 = ByteString, b = Buffer (ByteString also under its own name).
// ByteString's short members (f_2.b = EMPTY, f_2.a(bytes) = of, e() = size) are in obfshim/LibWire.kt.
package l

typealias f_2 = okio.ByteString
typealias b = okio.Buffer
typealias ByteString = okio.ByteString
