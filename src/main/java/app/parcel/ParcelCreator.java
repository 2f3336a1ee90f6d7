/*
 * Builds parcelable objects from Android Parcels for thirteen types. The type is picked once by
 * the kind value given to the constructor, and both createFromParcel and newArray use it. Kinds 0,
 * 3, 8, 9 and 10 read values by position in a fixed order, so each must match its writer's order
 * exactly. The other kinds read a header-delimited block of id-tagged fields through ParcelReader.
 * They keep each field in a local and pass the locals to the target type's constructor once the
 * block ends.
 */
package app.parcel;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

import safeparcel.ParcelReader;
import binding.BinderFlagParcel;
import binding.DualBinderFlagParcel;
import state.IntegerHolderParcel;
import video.VideoOptionsParcel;
import strings.TripleStringParcel;
import action.ActionParcel;
import intparcel.ExtendedIntArrayParcel;
import intparcel.IntArrayParcel;
import intparcel.ThreeIntParcel;
import named.NamedIntParcel;
import options.OptionsParcel;

/**
 * Implements the raw Parcelable.Creator, so both methods return Object or Object[] and callers
 * cast to the type they expect.
 */
public final class ParcelCreator implements Parcelable.Creator {
    
    // Selects which parcelable type this creator builds.
    public final int kind;
    
    /**
     * Any int is accepted. Values outside 0 to 11, negatives included, fall to the default
     * branches in both switches and yield OptionsParcel.
     */
    public ParcelCreator(int i) {
        this.kind = i;
    }
    
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The same kind value must map to the same type here and in newArray, so adding a type
        // means adding a case to both switches.
        switch (this.kind) {
            case 0: {
                // The constructor receives the parcel before selected is read, so whatever it
                // consumes comes first. SelectedSavedState.writeToParcel writes the base state
                // before the byte, which matches this order.
                SelectedSavedState parcel2 = new SelectedSavedState(parcel);
                // Any nonzero byte gives true, so 1 and 2 both read as selected and only 0 gives
                // false.
                parcel2.selected = ((byte)parcel.readByte()) != 0;
                return parcel2;
            }
            case 1: {
                // The returned value is used as the position the field loop stops at and is later
                // given to checkEnd, so every tagged field of this object has to lie before it.
                int end = ParcelReader.readHeader(parcel);
                IBinder iBinderFromParcel = null;
                boolean zFromParcel = false;
                // Each pass reads one int header. The loop ends only if every reader or skip call
                // moves the data position forward past the field it handles.
                while (parcel.dataPosition() < end) {
                    int intHeader = parcel.readInt();
                    // Casting to char keeps the low 16 bits as the field id. For example, a header
                    // of 0x00080002 gives id 2 and takes the binder branch, while the full header
                    // still goes to the reader.
                    char c = (char)intHeader;
                    if (c == 1) {
                        // Ids missing from the parcel leave their locals at the defaults set
                        // above, here false and null. A repeated id overwrites the earlier value.
                        zFromParcel = ParcelReader.readBoolean(parcel, intHeader);
                    }
                    else if (c != 2) {
                        // Unknown ids are handed to skipField instead of failing, so data carrying
                        // extra fields still decodes into the known ones.
                        ParcelReader.skipField(parcel, intHeader);
                    }
                    else {
                        iBinderFromParcel = ParcelReader.readBinder(parcel, intHeader);
                    }
                }
                // Runs after the loop, so the block is checked against end whether or not every
                // expected id appeared.
                ParcelReader.checkEnd(parcel, end);
                return new BinderFlagParcel(zFromParcel, iBinderFromParcel);
            }
            case 2: {
                int end = ParcelReader.readHeader(parcel);
                boolean zFromParcel2 = false;
                IBinder iBinderFromParcel2 = null;
                IBinder iBinderFromParcel3 = null;
                while (parcel.dataPosition() < end) {
                    int intHeader2 = parcel.readInt();
                    char c2 = (char)intHeader2;
                    // Uses the same scheme as kind 1, with id 1 for the flag, id 2 for the first
                    // binder and id 3 for the second. Swapping the 2 and 3 branches would swap the
                    // binders in the constructor call.
                    if (c2 == 1) {
                        zFromParcel2 = ParcelReader.readBoolean(parcel, intHeader2);
                    }
                    else if (c2 != 2) {
                        if (c2 != 3) {
                            ParcelReader.skipField(parcel, intHeader2);
                        }
                        else {
                            iBinderFromParcel3 = ParcelReader.readBinder(parcel, intHeader2);
                        }
                    }
                    else {
                        iBinderFromParcel2 = ParcelReader.readBinder(parcel, intHeader2);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new DualBinderFlagParcel(zFromParcel2, iBinderFromParcel2, iBinderFromParcel3);
            }
            case 3: {
                // The constructor is handed the parcel first, and one value is read after it with
                // this class's loader.
                IntegerHolderParcel parcel3 = new IntegerHolderParcel(parcel);
                // The cast throws ClassCastException if a value other than an Integer was written,
                // and a null value is stored as null.
                parcel3.selected = (Integer) parcel.readValue(IntegerHolderParcel.class.getClassLoader());
                return parcel3;
            }
            case 4: {
                int end = ParcelReader.readHeader(parcel);
                boolean zFromParcel3 = false;
                boolean zFromParcel4 = false;
                String strFromParcel = null;
                boolean zFromParcel5 = false;
                float floatFromParcel = 0.0f;
                int intFromParcel = 0;
                boolean zFromParcel6 = false;
                boolean zFromParcel7 = false;
                boolean zFromParcel8 = false;
                while (parcel.dataPosition() < end) {
                    int intHeader3 = parcel.readInt();
                    // Ids run from 2 to 10. Id 1 has no case, so it goes to default and is skipped
                    // like any other unknown id.
                    switch ((char)intHeader3) {
                        case 2: {
                            zFromParcel3 = ParcelReader.readBoolean(parcel, intHeader3);
                            break;
                        }
                        case 3: {
                            zFromParcel4 = ParcelReader.readBoolean(parcel, intHeader3);
                            break;
                        }
                        case 4: {
                            strFromParcel = ParcelReader.readString(parcel, intHeader3);
                            break;
                        }
                        case 5: {
                            zFromParcel5 = ParcelReader.readBoolean(parcel, intHeader3);
                            break;
                        }
                        case 6: {
                            // The float has no reader helper here, so the field is checked against
                            // 4 bytes, the width of a float, before readFloat pulls it directly.
                            ParcelReader.checkFieldSize(parcel, intHeader3, 4);
                            floatFromParcel = parcel.readFloat();
                            break;
                        }
                        case 7: {
                            intFromParcel = ParcelReader.readInt(parcel, intHeader3);
                            break;
                        }
                        case 8: {
                            zFromParcel6 = ParcelReader.readBoolean(parcel, intHeader3);
                            break;
                        }
                        case 9: {
                            zFromParcel7 = ParcelReader.readBoolean(parcel, intHeader3);
                            break;
                        }
                        case 10: {
                            zFromParcel8 = ParcelReader.readBoolean(parcel, intHeader3);
                            break;
                        }
                        default:
                            ParcelReader.skipField(parcel, intHeader3);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                // Arguments follow id order 2 through 10, so field 6 lands in the float parameter
                // and field 7 in the int parameter.
                return new VideoOptionsParcel(zFromParcel3, zFromParcel4, strFromParcel, zFromParcel5, floatFromParcel, intFromParcel, zFromParcel6, zFromParcel7, zFromParcel8);
            }
            case 5: {
                int end = ParcelReader.readHeader(parcel);
                String strFromParcel2 = null;
                // The chained assignments only start all three strings at null.
                String strFromParcel3 = strFromParcel2;
                String strFromParcel4 = strFromParcel3;
                while (parcel.dataPosition() < end) {
                    int intHeader4 = parcel.readInt();
                    char c3 = (char)intHeader4;
                    if (c3 == 1) {
                        strFromParcel2 = ParcelReader.readString(parcel, intHeader4);
                    }
                    else if (c3 != 2) {
                        if (c3 != 3) {
                            ParcelReader.skipField(parcel, intHeader4);
                        }
                        else {
                            strFromParcel4 = ParcelReader.readString(parcel, intHeader4);
                        }
                    }
                    else {
                        strFromParcel3 = ParcelReader.readString(parcel, intHeader4);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                // Ids 1, 2 and 3 become the first, second and third constructor arguments in that
                // order. An absent id passes null in its slot.
                return new TripleStringParcel(strFromParcel2, strFromParcel3, strFromParcel4);
            }
            case 6: {
                int end = ParcelReader.readHeader(parcel);
                boolean zFromParcel9 = false;
                String strFromParcel5 = null;
                String strFromParcel6 = strFromParcel5;
                String strFromParcel7 = strFromParcel6;
                String strFromParcel8 = strFromParcel7;
                String strFromParcel9 = strFromParcel8;
                String strFromParcel10 = strFromParcel9;
                String strFromParcel11 = strFromParcel10;
                Intent parcelFromParcel = null;
                IBinder iBinderFromParcel4 = null;
                while (parcel.dataPosition() < end) {
                    int intHeader5 = parcel.readInt();
                    // Ids 2 to 8 are strings, 9 is an Intent, 10 a binder and 11 the flag. Any
                    // other id, including 1, is skipped.
                    switch ((char)intHeader5) {
                        case 2: {
                            strFromParcel5 = ParcelReader.readString(parcel, intHeader5);
                            break;
                        }
                        case 3: {
                            strFromParcel6 = ParcelReader.readString(parcel, intHeader5);
                            break;
                        }
                        case 4: {
                            strFromParcel7 = ParcelReader.readString(parcel, intHeader5);
                            break;
                        }
                        case 5: {
                            strFromParcel8 = ParcelReader.readString(parcel, intHeader5);
                            break;
                        }
                        case 6: {
                            strFromParcel9 = ParcelReader.readString(parcel, intHeader5);
                            break;
                        }
                        case 7: {
                            strFromParcel10 = ParcelReader.readString(parcel, intHeader5);
                            break;
                        }
                        case 8: {
                            strFromParcel11 = ParcelReader.readString(parcel, intHeader5);
                            break;
                        }
                        case 9: {
                            // The Intent is rebuilt through Intent.CREATOR and then cast to
                            // Intent. An absent id 9 leaves it null.
                            parcelFromParcel = (Intent)ParcelReader.readParcelable(parcel, intHeader5, Intent.CREATOR);
                            break;
                        }
                        case 10: {
                            iBinderFromParcel4 = ParcelReader.readBinder(parcel, intHeader5);
                            break;
                        }
                        case 11: {
                            zFromParcel9 = ParcelReader.readBoolean(parcel, intHeader5);
                            break;
                        }
                        default:
                            ParcelReader.skipField(parcel, intHeader5);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                // The seven strings are passed in id order 2 to 8, followed by the Intent, the
                // binder and the flag. Because the strings share a type, reordering them would
                // still compile but shift the values.
                return new ActionParcel(strFromParcel5, strFromParcel6, strFromParcel7, strFromParcel8, strFromParcel9, strFromParcel10, strFromParcel11, parcelFromParcel, iBinderFromParcel4, zFromParcel9);
            }
            case 7: {
                int end = ParcelReader.readHeader(parcel);
                ActionParcel actionParcelFromParcel = null;
                IBinder iBinderFromParcel5 = null;
                IBinder iBinderFromParcel6 = iBinderFromParcel5;
                IBinder iBinderFromParcel7 = iBinderFromParcel6;
                IBinder iBinderFromParcel8 = iBinderFromParcel7;
                String strFromParcel12 = null;
                String strFromParcel13 = strFromParcel12;
                IBinder iBinderFromParcel9 = null;
                String strFromParcel14 = null;
                OptionsParcel optionsParcelFromParcel = null;
                String strFromParcel15 = null;
                VideoOptionsParcel parcelFromParcel2 = null;
                IBinder iBinderFromParcel10 = null;
                String strFromParcel16 = null;
                String strFromParcel17 = null;
                String strFromParcel18 = null;
                IBinder iBinderFromParcel11 = null;
                IBinder iBinderFromParcel12 = null;
                IBinder iBinderFromParcel13 = null;
                boolean zFromParcel10 = false;
                boolean zFromParcel13 = false;
                int intFromParcel2 = 0;
                int intFromParcel3 = 0;
                long longFromParcel = 0;
                // Ids 15 and 20 to 23 have no case and are skipped by the default branch, as is
                // any id above 30 or below 2.
                while (parcel.dataPosition() < end) {
                    int intHeader6 = parcel.readInt();
                    switch ((char)intHeader6) {
                        case 2: {
                            // The nested ActionParcel is decoded by ActionParcel.CREATOR and cast.
                            // It stays null when id 2 is absent.
                            actionParcelFromParcel = (ActionParcel)ParcelReader.readParcelable(parcel, intHeader6, ActionParcel.CREATOR);
                            break;
                        }
                        case 3: {
                            iBinderFromParcel5 = ParcelReader.readBinder(parcel, intHeader6);
                            break;
                        }
                        case 4: {
                            iBinderFromParcel6 = ParcelReader.readBinder(parcel, intHeader6);
                            break;
                        }
                        case 5: {
                            iBinderFromParcel7 = ParcelReader.readBinder(parcel, intHeader6);
                            break;
                        }
                        case 6: {
                            iBinderFromParcel8 = ParcelReader.readBinder(parcel, intHeader6);
                            break;
                        }
                        case 7: {
                            strFromParcel12 = ParcelReader.readString(parcel, intHeader6);
                            break;
                        }
                        case 8: {
                            zFromParcel10 = ParcelReader.readBoolean(parcel, intHeader6);
                            break;
                        }
                        case 9: {
                            strFromParcel13 = ParcelReader.readString(parcel, intHeader6);
                            break;
                        }
                        case 10: {
                            iBinderFromParcel9 = ParcelReader.readBinder(parcel, intHeader6);
                            break;
                        }
                        case 11: {
                            intFromParcel2 = ParcelReader.readInt(parcel, intHeader6);
                            break;
                        }
                        case 12: {
                            intFromParcel3 = ParcelReader.readInt(parcel, intHeader6);
                            break;
                        }
                        case 13: {
                            strFromParcel14 = ParcelReader.readString(parcel, intHeader6);
                            break;
                        }
                        case 14: {
                            // The nested options and, for id 17, the video options are each
                            // decoded through their own type's CREATOR in the same way.
                            optionsParcelFromParcel = (OptionsParcel)ParcelReader.readParcelable(parcel, intHeader6, OptionsParcel.CREATOR);
                            break;
                        }
                        case 16: {
                            strFromParcel15 = ParcelReader.readString(parcel, intHeader6);
                            break;
                        }
                        case 17: {
                            parcelFromParcel2 = (VideoOptionsParcel)ParcelReader.readParcelable(parcel, intHeader6, VideoOptionsParcel.CREATOR);
                            break;
                        }
                        case 18: {
                            iBinderFromParcel10 = ParcelReader.readBinder(parcel, intHeader6);
                            break;
                        }
                        case 19: {
                            strFromParcel16 = ParcelReader.readString(parcel, intHeader6);
                            break;
                        }
                        case 24: {
                            strFromParcel17 = ParcelReader.readString(parcel, intHeader6);
                            break;
                        }
                        case 25: {
                            strFromParcel18 = ParcelReader.readString(parcel, intHeader6);
                            break;
                        }
                        case 26: {
                            iBinderFromParcel11 = ParcelReader.readBinder(parcel, intHeader6);
                            break;
                        }
                        case 27: {
                            iBinderFromParcel12 = ParcelReader.readBinder(parcel, intHeader6);
                            break;
                        }
                        case 28: {
                            iBinderFromParcel13 = ParcelReader.readBinder(parcel, intHeader6);
                            break;
                        }
                        case 29: {
                            zFromParcel13 = ParcelReader.readBoolean(parcel, intHeader6);
                            break;
                        }
                        case 30: {
                            // Id 30 is read as a long and stays 0 when absent.
                            longFromParcel = ParcelReader.readLong(parcel, intHeader6);
                            break;
                        }
                        default:
                            ParcelReader.skipField(parcel, intHeader6);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                // The 24 arguments follow ascending id order from 2 to 30. Because many share a
                // type, such as the nine binders and eight strings, reordering them would still
                // compile but put values in the wrong parameters.
                return new AdOverlayInfoParcel(actionParcelFromParcel, iBinderFromParcel5, iBinderFromParcel6, iBinderFromParcel7, iBinderFromParcel8, strFromParcel12, zFromParcel10, strFromParcel13, iBinderFromParcel9, intFromParcel2, intFromParcel3, strFromParcel14, optionsParcelFromParcel, strFromParcel15, parcelFromParcel2, iBinderFromParcel10, strFromParcel16, strFromParcel17, strFromParcel18, iBinderFromParcel11, iBinderFromParcel12, iBinderFromParcel13, zFromParcel13, longFromParcel);
            }
            case 8: {
                // Read by position with no header: the writer must emit position, offset and flag
                // as three ints in exactly this order.
                ThreeIntParcel threeIntParcel = new ThreeIntParcel();
                threeIntParcel.position = parcel.readInt();
                threeIntParcel.offset = parcel.readInt();
                // The flag is true only when the int is exactly 1, so 0, 2 or -1 all give false.
                threeIntParcel.flag = parcel.readInt() == 1;
                return threeIntParcel;
            }
            case 9: {
                IntArrayParcel intArrayParcel = new IntArrayParcel();
                intArrayParcel.position = parcel.readInt();
                intArrayParcel.mode = parcel.readInt();
                intArrayParcel.flag = parcel.readInt() == 1;
                // The count is read before the array data. When it is 0 or negative, no array is
                // read and values is not assigned, so the next read starts right after the count.
                int valueCount = parcel.readInt();
                if (valueCount > 0) {
                    int[] iArr = new int[valueCount];
                    intArrayParcel.values = iArr;
                    // readIntArray reads its own length prefix and throws if it differs from the
                    // array length, so the writer's array length must equal valueCount.
                    parcel.readIntArray(iArr);
                }
                return intArrayParcel;
            }
            case 10: {
                ExtendedIntArrayParcel extendedParcel = new ExtendedIntArrayParcel();
                extendedParcel.position = parcel.readInt();
                extendedParcel.offset = parcel.readInt();
                // The count is stored on the object as well as used to size the array.
                extendedParcel.valueCount = parcel.readInt();
                if (extendedParcel.valueCount > 0) {
                    int[] iArr = new int[extendedParcel.valueCount];
                    extendedParcel.values = iArr;
                    parcel.readIntArray(iArr);
                }
                // For example, with valueCount 0 no array data is read, so the very next int
                // becomes extraCount.
                extendedParcel.extraCount = parcel.readInt();
                if (extendedParcel.extraCount > 0) {
                    int[] iArr2 = new int[extendedParcel.extraCount];
                    extendedParcel.extraValues = iArr2;
                    // This follows the same length-prefix rule as the first array, so the written
                    // length must equal extraCount.
                    parcel.readIntArray(iArr2);
                }
                // The three flags come after the second array in this order, and each is true only
                // for the value 1.
                extendedParcel.primaryFlag = parcel.readInt() == 1;
                extendedParcel.secondaryFlag = parcel.readInt() == 1;
                extendedParcel.tertiaryFlag = parcel.readInt() == 1;
                // The trailing list is read last with IntArrayParcel's class loader, so any
                // parcelable elements are resolved through that loader.
                extendedParcel.items = parcel.readArrayList(IntArrayParcel.class.getClassLoader());
                return extendedParcel;
            }
            case 11: {
                int end = ParcelReader.readHeader(parcel);
                String strFromParcel19 = null;
                int intFromParcel4 = 0;
                while (parcel.dataPosition() < end) {
                    int intHeader7 = parcel.readInt();
                    char c4 = (char)intHeader7;
                    // Id 1 is the string and id 2 the int. An absent int stays 0 and an absent
                    // string stays null.
                    if (c4 == 1) {
                        strFromParcel19 = ParcelReader.readString(parcel, intHeader7);
                    }
                    else if (c4 != 2) {
                        ParcelReader.skipField(parcel, intHeader7);
                    }
                    else {
                        intFromParcel4 = ParcelReader.readInt(parcel, intHeader7);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                return new NamedIntParcel(strFromParcel19, intFromParcel4);
            }
            default: {
                // Ids 2 to 6 fill the string, the two ints and the two flags, and id 1 or any
                // other id is skipped.
                int end = ParcelReader.readHeader(parcel);
                String strFromParcel20 = null;
                int intFromParcel5 = 0;
                int intFromParcel6 = 0;
                boolean zFromParcel11 = false;
                boolean zFromParcel12 = false;
                while (parcel.dataPosition() < end) {
                    int intHeader8 = parcel.readInt();
                    char c5 = (char)intHeader8;
                    if (c5 == 2) {
                        strFromParcel20 = ParcelReader.readString(parcel, intHeader8);
                    }
                    else if (c5 != 3) {
                        if (c5 != 4) {
                            if (c5 != 5) {
                                if (c5 != 6) {
                                    ParcelReader.skipField(parcel, intHeader8);
                                }
                                else {
                                    zFromParcel12 = ParcelReader.readBoolean(parcel, intHeader8);
                                }
                            }
                            else {
                                zFromParcel11 = ParcelReader.readBoolean(parcel, intHeader8);
                            }
                        }
                        else {
                            intFromParcel6 = ParcelReader.readInt(parcel, intHeader8);
                        }
                    }
                    else {
                        intFromParcel5 = ParcelReader.readInt(parcel, intHeader8);
                    }
                }
                ParcelReader.checkEnd(parcel, end);
                // Id 3 gives the first int and id 4 the second, and id 5 gives the first flag and
                // id 6 the second, matching this argument order.
                return new OptionsParcel(strFromParcel20, intFromParcel5, intFromParcel6, zFromParcel11, zFromParcel12);
            }
        }
    }
    
    @Override
    public final Object[] newArray(int i) {
        switch (this.kind) {
            case 0: return new SelectedSavedState[i];
            case 1: return new BinderFlagParcel[i];
            case 2: return new DualBinderFlagParcel[i];
            case 3: return new IntegerHolderParcel[i];
            case 4: return new VideoOptionsParcel[i];
            case 5: return new TripleStringParcel[i];
            case 6: return new ActionParcel[i];
            case 7: return new AdOverlayInfoParcel[i];
            case 8: return new ThreeIntParcel[i];
            case 9: return new IntArrayParcel[i];
            case 10: return new ExtendedIntArrayParcel[i];
            case 11: return new NamedIntParcel[i];
            // Mirrors the default branch in createFromParcel, so kinds outside 0 to 11 map to
            // OptionsParcel in both methods.
            default: return new OptionsParcel[i];
        }
    }
}
