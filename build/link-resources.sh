#!/usr/bin/env bash
# Links the app's resources with those of its AARs through Debian's aapt (v1), writes R for the app
# and every library package, puts the AARs' classes on the class path (target/classes) and tells
# Robolectric where the linked resources are (com/android/tools/test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
top=$PWD
aar=target/aar
gen=target/generated-sources/r
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$gen"
mkdir -p "$gen" target/classes target/test-classes/com/android/tools

res=(-S src/main/res)
packages=()
for file in "$aar"/*.aar; do
  dir=${file%.aar}/
  [ -d "$dir" ] || (mkdir -p "$dir" && cd "$dir" && jar xf "$top/$file")
  for jar in "$dir"classes.jar "$dir"libs/*.jar; do
    if [ -f "$jar" ]; then (cd target/classes && jar xf "$top/$jar" && rm -f META-INF/MANIFEST.MF); fi
  done
  if [ -d "$dir"res ]; then
    # aapt v1 knows neither the <id name=…/> shorthand, nor a format given to android: attributes,
    # nor forward references to ids without @+id/.
    grep -rlE '<id name=|<attr format="[^"]*" name="android:|"@id/' "$dir"res | xargs -r sed -i -E \
      's/<id name=/<item type="id" name=/g; s/<attr format="[^"]*" name="android:/<attr name="android:/g; s/"@id\//"@+id\//g' || true
    res+=(-S "${dir}res")
  fi
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir"AndroidManifest.xml | head -n 1)")
done

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" \
  -I "$framework" -J "$gen" -F target/resources.ap_ \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"

cat > target/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$top/target/resources.ap_
android_custom_package=com.elsabex.pocketchemistry
PROPS
