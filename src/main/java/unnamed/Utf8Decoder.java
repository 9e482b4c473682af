/*
 * Decodes a byte range as UTF-8 into a String in one pass. Instead of throwing, it writes U+FFFD
 * (65533) for each truncated, malformed, overlong, surrogate or out-of-range sequence. Each lead
 * byte picks a branch by its high bits, and continuation bytes must have the form 10xxxxxx. The
 * cursor skips only the bytes that were well formed, so decoding resumes at the first bad byte. A
 * separate helper searches a view hierarchy for a ViewModelStoreOwner tag.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import com.norteren.doevstream.R;

public abstract class Utf8Decoder {

    public static final String decode(byte[] bytes, int startIndex, int endIndex) {
        // Requires 0 <= startIndex <= endIndex <= bytes.length; otherwise an
        // IndexOutOfBoundsException reports the array size and both indices.
        if (startIndex >= 0 && endIndex <= bytes.length && startIndex <= endIndex) {
            // One char per input byte is enough, because one- to three-byte sequences yield one
            // char and four-byte sequences yield two; index tracks the used length.
            char[] chars = new char[endIndex - startIndex];
            int i = startIndex;
            int index = 0;
            while (i < endIndex) {
                byte b0 = bytes[i];
                if (b0 >= 0) {
                    // Copy a run of ASCII bytes directly
                    chars[index] = (char) b0;
                    index++;
                    i++;
                    while (i < endIndex && bytes[i] >= 0) {
                        chars[index] = (char) bytes[i];
                        index++;
                        i++;
                    }
                } else if (b0 >> 5 == -2) {
                    // Two-byte sequence
                    int start = i + 1;
                    if (endIndex <= start) {
                        chars[index] = 65533;
                        i += 1;
                    } else {
                        byte b1 = bytes[start];
                        if ((b1 & 192) != 128) {
                            chars[index] = 65533;
                            i += 1;
                        } else {
                            // XOR with 3968 clears the sign-extended bits and both prefixes at
                            // once. Example: for C3 A9, b0 << 6 = 0xFFFFF0C0 and b1 ^ 3968 =
                            // 0xFFFFF029, and their XOR is 0xE9, the character é.
                            int codePoint = (b1 ^ 3968) ^ (b0 << 6);
                            // Values below 128 are overlong encodings of ASCII and are replaced,
                            // but both bytes are still consumed.
                            if (codePoint < 128) {
                                chars[index] = 65533;
                            } else {
                                chars[index] = (char) codePoint;
                            }
                            i += 2;
                        }
                    }
                    index++;
                } else if (b0 >> 4 != -2) {
                    if (b0 >> 3 == -2) {
                        // Four-byte sequence
                        if (endIndex <= i + 3) {
                            chars[index] = 65533;
                            index++;
                            if (endIndex <= i + 1 || (bytes[i + 1] & 192) != 128) {
                                i += 1;
                            } else if (endIndex <= i + 2 || (bytes[i + 2] & 192) != 128) {
                                i += 2;
                            } else {
                                i += 3;
                            }
                        } else {
                            byte b1 = bytes[i + 1];
                            if ((b1 & 192) != 128) {
                                chars[index] = 65533;
                                index++;
                                i += 1;
                            } else {
                                byte b2 = bytes[i + 2];
                                if ((b2 & 192) != 128) {
                                    chars[index] = 65533;
                                    index++;
                                    i += 2;
                                } else {
                                    byte b3 = bytes[i + 3];
                                    if ((b3 & 192) != 128) {
                                        chars[index] = 65533;
                                        index++;
                                        i += 3;
                                    } else {
                                        int codePoint = (b0 << 18) ^ (b3 ^ 3678080 ^ (b2 << 6) ^ (b1 << 12));
                                        // Values above 1114111 lie outside Unicode, values from
                                        // 55296 to 57343 are surrogates, and values below 65536
                                        // are overlong. Each case consumes four bytes and yields
                                        // one U+FFFD.
                                        if (codePoint > 1114111) {
                                            chars[index] = 65533;
                                            index++;
                                        } else if (55296 <= codePoint && codePoint < 57344) {
                                            chars[index] = 65533;
                                            index++;
                                        } else if (codePoint < 65536) {
                                            chars[index] = 65533;
                                            index++;
                                        } else if (codePoint != 65533) {
                                            // Encode as a surrogate pair
                                            chars[index] = (char) ((codePoint >>> 10) + 55232);
                                            // Example: U+1F600 gives a high unit of 125 + 55232 =
                                            // 0xD83D and a low unit of 0x200 + 56320 = 0xDE00.
                                            chars[index + 1] = (char) ((codePoint & 0x3ff) + 56320);
                                            index += 2;
                                        } else {
                                            chars[index] = 65533;
                                            index++;
                                        }
                                        i += 4;
                                    }
                                }
                            }
                        }
                    } else {
                        // Any other lead, such as 10xxxxxx or 11111xxx, becomes one U+FFFD, and
                        // only that byte is skipped.
                        chars[index] = 65533;
                        index++;
                        i++;
                    }
                } else {
                    // Three-byte sequence
                    if (endIndex <= i + 2) {
                        chars[index] = 65533;
                        index++;
                        if (endIndex > i + 1 && (bytes[i + 1] & 192) == 128) {
                            i += 2;
                        } else {
                            i += 1;
                        }
                    } else {
                        byte b1 = bytes[i + 1];
                        if ((b1 & 192) != 128) {
                            chars[index] = 65533;
                            index++;
                            i += 1;
                        } else {
                            byte b2 = bytes[i + 2];
                            if ((b2 & 192) != 128) {
                                chars[index] = 65533;
                                index++;
                                i += 2;
                            } else {
                                // XOR with -123008 strips the prefixes and the sign extension.
                                // Results below 2048 are overlong, and surrogate values are
                                // replaced.
                                int codePoint = (b0 << 12) ^ (b2 ^ -123008 ^ (b1 << 6));
                                if (codePoint < 2048) {
                                    chars[index] = 65533;
                                } else if (55296 <= codePoint && codePoint < 57344) {
                                    chars[index] = 65533;
                                } else {
                                    chars[index] = (char) codePoint;
                                }
                                index++;
                                i += 3;
                            }
                        }
                    }
                }
            }
            // Only the first index chars form the result, since replacements and multi-byte
            // sequences leave the rest of the array unused.
            return IdUtils.newString(chars, 0, index);
        } else {
            StringBuilder append = new StringBuilder().append("size=").append(bytes.length).append(" beginIndex=").append(startIndex).append(" endIndex=");
            Errors.appendValue(endIndex, append);
            throw new IndexOutOfBoundsException(append.toString());
        }
    }

    /**
     * Walks from view up through its parents and returns the first
     * view_tree_view_model_store_owner tag that is a ViewModelStoreOwner. Tags of other types are
     * ignored, and null is returned once the walk reaches a null view or a parent that is not a
     * View.
     */
    public static final ViewModelStoreOwner findViewModelStoreOwner(View view) {
        while (view != null) {
            Object tag = view.getTag(R.id.view_tree_view_model_store_owner);
            ViewModelStoreOwner owner;
            if (tag instanceof ViewModelStoreOwner) {
                owner = (ViewModelStoreOwner) tag;
            } else {
                owner = null;
            }
            if (owner != null) {
                return owner;
            }
            ViewParent parent = ViewParents.parentOf(view);
            if (parent instanceof View) {
                view = (View) parent;
                continue;
            }
            view = null;
        }
        return null;
    }
}
