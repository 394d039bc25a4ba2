#!/bin/bash
# Unpacks each AAR copied to target/aar-files into target/aar, then links the app's resources
# with those of each AAR, with Debian's aapt
# against the framework resources named by $1 (API 29). Makes R.java with final ids for the app
# and for each library package that has resources, the resource APK, and the config through
# which Robolectric finds the linked resources and the manifest.
set -euo pipefail
cd "$(dirname "$0")/.."
framework=$1
for file in target/aar-files/*.aar; do
  dir=target/aar/$(basename "$file" .aar)
  if [ ! -d "$dir" ] || [ "$file" -nt "$dir" ]; then
    rm -rf "$dir" && mkdir -p "$dir" && (cd "$dir" && jar xf "../../../$file")
    # aapt 1 knows no <id> tag in values: write it as the <item type="id"> that it knows.
    if [ -d "$dir/res/values" ]; then sed -i 's/<id name="\([^"]*\)"\/>/<item type="id" name="\1"\/>/g' "$dir"/res/values/*.xml; fi
  fi
done
res=(-S src/main/res)
packages=()
for aar in target/aar/*/; do
  package=$(grep -o 'package="[^"]*"' "$aar/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  # The old support libraries (for uCrop's classes) repeat appcompat's resources in older forms:
  # their R comes from androidx's resources of the same names.
  if [ -d "$aar/res" ] && [[ $package != android.support.* ]]; then res+=(-S "$aar/res"); fi
  if [ -s "$aar/R.txt" ]; then packages+=("$package"); fi
done
extra=$(IFS=:; echo "${packages[*]}")
mkdir -p target/generated-sources/r src/main/assets
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
  -I "$framework" -J target/generated-sources/r -F target/resources.ap_ ${extra:+--extra-packages "$extra"}
config=target/robolectric-config/com/android/tools
mkdir -p "$config"
cat > "$config/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/target/resources.ap_
android_custom_package=com.dortanix.iphonelauncher
PROPS
