#!/bin/sh
# Run by Maven in generate-sources: unpacks the aar dependencies, puts their classes beside the
# app's (the test-only ones beside the tests'), and runs Debian's aapt for R.java, the app's and
# each library's, and for the resource apk that Robolectric loads.
set -e
cd target
res=""
packages=""
for aar in aar/*.aar test-aar/*.aar; do
    case $aar in
        test-aar/*) [ -e "$aar" ] && [ ! -e "aar/${aar#test-aar/}" ] || continue
                    classes=test-classes ;;
        *) classes=classes ;;
    esac
    dir=${aar%.aar}
    rm -rf "$dir"
    unzip -q "$aar" -d "$dir"
    [ ! -f "$dir/classes.jar" ] || unzip -q -o "$dir/classes.jar" -d "$classes"
    if [ "$classes" = classes ]; then
        [ ! -d "$dir/res" ] || res="$res -S $dir/res"
        packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"
    fi
done
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
    --extra-packages "${packages#:}" -I /usr/share/android-framework-res/framework-res.apk \
    -J generated-sources/r -F resources.ap_
