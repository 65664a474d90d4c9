"""Rewrites the support-library class names in a jar's classes to their AndroidX names, as Gradle's
Jetifier does for an app: SmartRefreshLayout's published AARs still name android.support classes.
usage: jetify.py <jar>   (the jar is rewritten in place)"""
import struct
import sys
import zipfile

NAMES = {
    'android/support/design/widget/AppBarLayout': 'com/google/android/material/appbar/AppBarLayout',
    'android/support/design/widget/CoordinatorLayout': 'androidx/coordinatorlayout/widget/CoordinatorLayout',
    'android/support/v4/app/FragmentActivity': 'androidx/fragment/app/FragmentActivity',
    'android/support/v4/app/FragmentManager': 'androidx/fragment/app/FragmentManager',
    'android/support/v4/content/ContextCompat': 'androidx/core/content/ContextCompat',
    'android/support/v4/view/NestedScrollingChildHelper': 'androidx/core/view/NestedScrollingChildHelper',
    'android/support/v4/view/NestedScrollingChild': 'androidx/core/view/NestedScrollingChild',
    'android/support/v4/view/NestedScrollingParentHelper': 'androidx/core/view/NestedScrollingParentHelper',
    'android/support/v4/view/NestedScrollingParent': 'androidx/core/view/NestedScrollingParent',
    'android/support/v4/view/ScrollingView': 'androidx/core/view/ScrollingView',
    'android/support/v4/view/ViewCompat': 'androidx/core/view/ViewCompat',
    'android/support/v4/view/ViewPager': 'androidx/viewpager/widget/ViewPager',
    'android/support/v4/widget/NestedScrollView': 'androidx/core/widget/NestedScrollView',
    'android/support/v7/widget/RecyclerView': 'androidx/recyclerview/widget/RecyclerView',
}
# Longest first, so that a name is not taken for the prefix of a longer one.
ORDER = sorted(NAMES, key=len, reverse=True)
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def rename(text):
    for old in ORDER:
        parts = text.split(old)
        if len(parts) > 1:
            text = parts[0] + ''.join(NAMES[old] + p for p in parts[1:])
    return text


def rewrite(data):
    count = struct.unpack('>H', data[8:10])[0]
    out, pos, i = [data[:10]], 10, 1
    while i < count:
        tag = data[pos]
        if tag == 1:
            length = struct.unpack('>H', data[pos + 1:pos + 3])[0]
            raw = data[pos + 3:pos + 3 + length]
            if b'android/support/' in raw:
                raw = rename(raw.decode('latin-1')).encode('latin-1')
            out.append(bytes([1]) + struct.pack('>H', len(raw)) + raw)
            pos += 3 + length
        else:
            out.append(data[pos:pos + 1 + SIZES[tag]])
            pos += 1 + SIZES[tag]
            if tag in (5, 6):
                i += 1
        i += 1
    out.append(data[pos:])
    return b''.join(out)


def main(path):
    with zipfile.ZipFile(path) as zin:
        entries = [(info, zin.read(info)) for info in zin.infolist()]
    with zipfile.ZipFile(path, 'w', zipfile.ZIP_DEFLATED) as zout:
        for info, data in entries:
            if info.filename.endswith('.class') and b'android/support/' in data:
                data = rewrite(data)
            zout.writestr(info, data)


if __name__ == '__main__':
    main(sys.argv[1])
