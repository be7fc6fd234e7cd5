#!/bin/bash
# Run by pom.xml before compiling: unpacks the AARs that Maven copied to target/aar, puts their
# classes on the class path, and has Debian's aapt make R.java (for the app and each library package)
# and the resource APK that Robolectric reads through com/android/tools/test_config.properties.
set -e
cd target
mkdir -p test-classes generated-sources/r classes/com/android/tools
res= packages=
for aar in aar/*/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
    # Robolectric's own AARs are for the tests only.
    case $dir in */monitor-*|*/espresso-*) out=test-classes ;; *) out=classes ;; esac
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
    done
    if [ -d "$dir/res" ]; then
        # aapt v1 knows no <id name=.../> shorthand.
        find "$dir/res" -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
        res="$res -S $dir/res"
    fi
    packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
    -A ../src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "${packages#:}" -J generated-sources/r -F resources.apk
cat > classes/com/android/tools/test_config.properties <<END
android_resource_apk=$PWD/resources.apk
android_merged_manifest=$(cd ../src/main && pwd)/AndroidManifest.xml
android_custom_package=com.calbezo.luckynumberforyourvehicle
END
