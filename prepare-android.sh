#!/bin/sh
# Unpacks the AARs that Maven copied into target/aar, puts their classes into target/classes and
# makes R (and the resource package that Robolectric reads) with aapt from the app's resources and
# theirs. Run by Maven at generate-sources with the build directory as its argument.
set -e
base=$(cd "$(dirname "$0")" && pwd)
target=$1
aars=$target/aar
mkdir -p "$target/classes" "$target/generated-sources/r" "$target/assets" "$target/test-classes/com/android/tools"
res="-S $base/src/main/res"
[ -d "$base/stubs/res" ] && res="$res -S $base/stubs/res"
packages=""
for aar in "$aars"/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$target/classes"
  case $(basename "$dir") in androidx.core.*) continue ;; esac
  if [ -d "$dir/res" ] && [ -n "$(ls "$dir/res")" ]; then
    res="$res -S $dir/res"
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    packages="${packages:+$packages:}$pkg"
  fi
done
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" $res \
  -I /usr/share/android-framework-res/framework-res.apk -J "$target/generated-sources/r" \
  -F "$target/resources.ap_" --extra-packages "$packages"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$target/assets
android_custom_package=raldelix.com.toilettracker
PROPS
